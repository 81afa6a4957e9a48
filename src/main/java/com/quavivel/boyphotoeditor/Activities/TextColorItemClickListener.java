/*
 * Applies the tapped colour to both the text and the hint of the styled field, so an empty field
 * previews the colour too. It stores the position in the static selectedTextColor and notifies the
 * adapter so the list is redrawn.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;
import android.widget.AdapterView;

import adapters.TextColorAdapter;

class TextColorItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;
    final TextColorAdapter adapter;

    TextColorItemClickListener(AddTextActivity addTextActivity, TextColorAdapter textColorAdapter) {
        this.activity = addTextActivity;
        this.adapter = textColorAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.styledEditText.setTextColor(this.activity.colors[position]);
        this.activity.styledEditText.setHintTextColor(this.activity.colors[position]);
        AddTextActivity.selectedTextColor = position;
        this.adapter.notifyDataSetChanged();
    }
}
