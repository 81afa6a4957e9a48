/*
 * Shows the font panel of AddTextActivity after hiding the keyboard, and hides the input, texture,
 * colour, gradient and opacity panels. If the font panel is already visible, the tap only hides
 * the keyboard.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowThirdPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowThirdPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.fontPanel.getVisibility() == View.GONE) {
            this.activity.fontPanel.setVisibility(View.VISIBLE);
            this.activity.inputPanel.setVisibility(View.GONE);
            this.activity.texturePanel.setVisibility(View.GONE);
            this.activity.colorPanel.setVisibility(View.GONE);
            this.activity.gradientPanel.setVisibility(View.GONE);
            this.activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
