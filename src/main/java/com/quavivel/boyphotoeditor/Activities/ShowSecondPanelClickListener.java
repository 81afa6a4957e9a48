/*
 * Shows the colour panel of AddTextActivity after hiding the keyboard. Nothing changes while the
 * colour panel is already visible. Otherwise secondPanelContent ends up visible, the colour panel
 * is shown, and the input, font, texture, gradient and opacity panels are hidden.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowSecondPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowSecondPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.colorPanel.getVisibility() == View.GONE) {
            this.activity.secondPanelContent.setVisibility(View.GONE);
            this.activity.secondPanelContent.setVisibility(View.VISIBLE);
            this.activity.colorPanel.setVisibility(View.VISIBLE);
            this.activity.inputPanel.setVisibility(View.GONE);
            this.activity.fontPanel.setVisibility(View.GONE);
            this.activity.texturePanel.setVisibility(View.GONE);
            this.activity.gradientPanel.setVisibility(View.GONE);
            this.activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
