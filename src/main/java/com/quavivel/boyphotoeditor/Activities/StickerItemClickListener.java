package com.quavivel.boyphotoeditor.Activities;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import stickers.EditableStickerView;

/**
 * A tap on a sticker adds its image as a new layer, which becomes the one in edit.
 */
class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final ImageEditingActivity activity;

    StickerItemClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    /** Adds the image of the given resource to the overlay, as the text layers are added. */
    static void addLayer(ImageEditingActivity activity, int resourceId) {
        EditableStickerView editableStickerView = new EditableStickerView(activity);
        editableStickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), resourceId));
        editableStickerView.setOperationListener(new LayerActionListener(activity, editableStickerView));
        activity.overlayContainer.addView(editableStickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        activity.editViews.add(editableStickerView);
        activity.setCurrentEditView(editableStickerView);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        addLayer(activity, activity.stickerItems.get(position).getResourceId());
    }
}
