/*
 * Hides the keyboard and then, only if the gradient panel is GONE, shows it while hiding the
 * input, color, font, texture and opacity panels. A tap while it is already visible leaves every
 * panel as it is, so this never closes the gradient panel.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowGradientPanelClickListener implements View.OnClickListener {

    final AddTextActivity activity;

    ShowGradientPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.gradientPanel.getVisibility() == View.GONE) {
            this.activity.gradientPanel.setVisibility(View.VISIBLE);
            this.activity.inputPanel.setVisibility(View.GONE);
            this.activity.colorPanel.setVisibility(View.GONE);
            this.activity.fontPanel.setVisibility(View.GONE);
            this.activity.texturePanel.setVisibility(View.GONE);
            this.activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
