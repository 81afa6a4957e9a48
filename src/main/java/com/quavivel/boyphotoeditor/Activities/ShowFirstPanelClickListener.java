/*
 * Switches AddTextActivity's tool area to the input panel, after hiding the keyboard. Only when
 * the input panel is GONE is it shown, while the colour, font, gradient, texture and opacity
 * panels are hidden; a tap while it is visible changes no panel.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowFirstPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowFirstPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.inputPanel.getVisibility() == View.GONE) {
            this.activity.inputPanel.setVisibility(View.VISIBLE);
            this.activity.colorPanel.setVisibility(View.GONE);
            this.activity.fontPanel.setVisibility(View.GONE);
            this.activity.gradientPanel.setVisibility(View.GONE);
            this.activity.texturePanel.setVisibility(View.GONE);
            this.activity.opacityPanel.setVisibility(View.GONE);
        }
    }
}
