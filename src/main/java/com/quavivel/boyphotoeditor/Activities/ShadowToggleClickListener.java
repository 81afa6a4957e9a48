package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.quavivel.boyphotoeditor.R;

/**
 * Toggles the drop shadow on the preview text; shadowDisabled records which state is showing.
 */
class ShadowToggleClickListener implements View.OnClickListener {

    final AddTextActivity activity;

    ShadowToggleClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.shadowDisabled) {
            // Radius 3, offset one pixel left and down, in opaque black.
            this.activity.styledEditText.setShadowLayer(3.0f, -1.0f, 1.0f, ViewCompat.MEASURED_STATE_MASK);
            this.activity.shadowButton.setImageResource(R.drawable.shadow_on);
            this.activity.shadowDisabled = false;
            return;
        }
        this.activity.shadowButton.setImageResource(R.drawable.shadow_off);
        // A radius of 0 removes the shadow layer.
        this.activity.styledEditText.setShadowLayer(0.0f, 0.0f, 0.0f, -1);
        this.activity.shadowDisabled = true;
    }
}
