/*
 * On a font tap, loads a Typeface from the asset path at that position in
 * AddTextActivity.fontPaths and sets it on styledEditText. It then sets fontChanged, stores the
 * position in selectedFontIndex and refreshes the adapter. A new Typeface is read from assets on
 * every tap, even for the same font.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

class FontTypefaceItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;
    final adapters.FontTypefaceAdapter adapter;

    FontTypefaceItemClickListener(AddTextActivity addTextActivity, adapters.FontTypefaceAdapter fontTypefaceAdapter) {
        this.activity = addTextActivity;
        this.adapter = fontTypefaceAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.styledEditText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), AddTextActivity.fontPaths[position]));
        this.activity.fontChanged = true;
        AddTextActivity.selectedFontIndex = position;
        this.adapter.notifyDataSetChanged();
    }
}
