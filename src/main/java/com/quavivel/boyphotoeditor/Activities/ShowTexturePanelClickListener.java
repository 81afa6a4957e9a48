/*
 * Hides the keyboard and then, only when the texture panel is GONE, shows it and hides the input,
 * color, font, opacity and gradient panels. Repeated taps on an open texture panel do nothing, and
 * in that case the other panels are left untouched.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowTexturePanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowTexturePanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.texturePanel.getVisibility() == View.GONE) {
            this.activity.texturePanel.setVisibility(View.VISIBLE);
            this.activity.inputPanel.setVisibility(View.GONE);
            this.activity.colorPanel.setVisibility(View.GONE);
            this.activity.fontPanel.setVisibility(View.GONE);
            this.activity.opacityPanel.setVisibility(View.GONE);
            this.activity.gradientPanel.setVisibility(View.GONE);
        }
    }
}
