package com.quavivel.boyphotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an item of the overlay category list adds that image as a new layer.
 */
class FilterItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    FilterItemClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        StickerItemClickListener.addLayer(activity, activity.categoryResourceIds[position]);
    }
}
