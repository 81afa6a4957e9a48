/*
 * Hides the keyboard and, only if the opacity panel is GONE, makes it the one visible panel by
 * hiding the input, color, font, gradient and texture panels. When the opacity panel is visible or
 * INVISIBLE, a tap changes no panel.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowOpacityPanelClickListener implements View.OnClickListener {

    final AddTextActivity activity;

    ShowOpacityPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.opacityPanel.getVisibility() == View.GONE) {
            this.activity.opacityPanel.setVisibility(View.VISIBLE);
            this.activity.inputPanel.setVisibility(View.GONE);
            this.activity.colorPanel.setVisibility(View.GONE);
            this.activity.fontPanel.setVisibility(View.GONE);
            this.activity.gradientPanel.setVisibility(View.GONE);
            this.activity.texturePanel.setVisibility(View.GONE);
        }
    }
}
