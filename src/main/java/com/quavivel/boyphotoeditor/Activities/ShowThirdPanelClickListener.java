package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class ShowThirdPanelClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowThirdPanelClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        // Keyboard is hidden first on every tap, whether or not the panels change.
        AddTextActivity.hideKeyboard(this.activity);
        // A visible panel stays open on repeat taps; otherwise only the third of the six stays
        // visible.
        if (this.activity.thirdPanel.getVisibility() == View.GONE) {
            this.activity.thirdPanel.setVisibility(0);
            this.activity.firstPanel.setVisibility(8);
            this.activity.fifthPanel.setVisibility(8);
            this.activity.secondPanel.setVisibility(8);
            this.activity.fourthPanel.setVisibility(8);
            this.activity.sixthPanel.setVisibility(8);
        }
    }
}
