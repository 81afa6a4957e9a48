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
        if (this.activity.firstPanel.getVisibility() == View.GONE) {
            this.activity.firstPanel.setVisibility(0);
            this.activity.secondPanel.setVisibility(8);
            this.activity.thirdPanel.setVisibility(8);
            this.activity.fourthPanel.setVisibility(8);
            this.activity.fifthPanel.setVisibility(8);
            this.activity.sixthPanel.setVisibility(8);
        }
    }
}
