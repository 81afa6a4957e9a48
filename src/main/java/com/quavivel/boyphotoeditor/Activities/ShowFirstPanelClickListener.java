package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowFirstPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowFirstPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        // Keyboard hides on every tap, even when the panel is already showing.
        AddTextActivity.hideKeyboard(this.activity);
        // Acts only when hidden, so a second tap never closes it; afterwards exactly one of the
        // six panels is visible.
        if (this.activity.inputPanel.getVisibility() == View.GONE) {
            this.activity.inputPanel.setVisibility(0);
            this.activity.colorPanel.setVisibility(8);
            this.activity.fontPanel.setVisibility(8);
            this.activity.gradientPanel.setVisibility(8);
            this.activity.texturePanel.setVisibility(8);
            this.activity.opacityPanel.setVisibility(8);
        }
    }
}
