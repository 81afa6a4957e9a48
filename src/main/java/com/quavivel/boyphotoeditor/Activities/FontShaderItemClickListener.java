/*
 * On a texture tap, decodes the drawable at that position in itemIds and wraps it in a
 * BitmapShader that repeats in both directions. It sets that shader on the paint of the activity's
 * styledEditText, so the text is filled with the tiled image. Before setting the shader it moves
 * the view to a software layer; afterwards it stores the position in
 * AddTextActivity.selectedTextureIndex and refreshes the adapter.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.view.View;
import android.widget.AdapterView;

class FontShaderItemClickListener implements AdapterView.OnItemClickListener {
    final AddTextActivity activity;
    final int[] itemIds;
    final adapters.FontShaderAdapter adapter;

    FontShaderItemClickListener(AddTextActivity addTextActivity, int[] itemIds, adapters.FontShaderAdapter fontShaderAdapter) {
        this.activity = addTextActivity;
        this.itemIds = itemIds;
        this.adapter = fontShaderAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        BitmapShader bitmapShader = new BitmapShader(BitmapFactory.decodeResource(
                this.activity.getResources(), this.itemIds[position]),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        this.activity.styledEditText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.activity.styledEditText.getPaint().setShader(bitmapShader);
        AddTextActivity.selectedTextureIndex = position;
        this.adapter.notifyDataSetChanged();
    }
}
