package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowSecondPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowSecondPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        // Keyboard hides on every tap, even when this panel is already shown.
        AddTextActivity.hideKeyboard(this.activity);
        // Nothing happens if already visible; otherwise this panel and its content show and the
        // other five panels hide.
        if (this.activity.colorPanel.getVisibility() == View.GONE) {
            this.activity.secondPanelContent.setVisibility(8);
            this.activity.secondPanelContent.setVisibility(0);
            this.activity.colorPanel.setVisibility(0);
            this.activity.inputPanel.setVisibility(8);
            this.activity.fontPanel.setVisibility(8);
            this.activity.texturePanel.setVisibility(8);
            this.activity.gradientPanel.setVisibility(8);
            this.activity.opacityPanel.setVisibility(8);
        }
    }
}
