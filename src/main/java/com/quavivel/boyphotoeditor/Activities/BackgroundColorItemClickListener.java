/*
 * Handles a tap in the background colour list. It paints the styled text field's background with
 * the colour at the tapped position and records that position in the static
 * selectedBackgroundColor. It then tells the adapter its data changed, so the item views are
 * rebuilt.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import adapters.BackgroundColorAdapter;

class BackgroundColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;
    final BackgroundColorAdapter adapter;

    BackgroundColorItemClickListener(AddTextActivity addTextActivity, BackgroundColorAdapter backgroundColorAdapter) {
        this.activity = addTextActivity;
        this.adapter = backgroundColorAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.styledEditText.setBackgroundColor(this.activity.colors[position]);
        AddTextActivity.selectedBackgroundColor = position;
        this.adapter.notifyDataSetChanged();
    }
}
