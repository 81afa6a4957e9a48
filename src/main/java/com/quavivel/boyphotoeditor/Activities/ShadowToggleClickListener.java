/*
 * Toggles a text shadow, using shadowDisabled as the state and hiding the keyboard first. If the
 * flag is true, a black shadow of radius 3, offset one pixel left and one down, is set and the on
 * icon shown. If it is false, a radius of 0 removes the shadow and the off icon is shown.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.graphics.Color;
import android.view.View;

import com.quavivel.boyphotoeditor.R;

class ShadowToggleClickListener implements View.OnClickListener {

    final AddTextActivity activity;

    ShadowToggleClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        AddTextActivity.hideKeyboard(this.activity);
        if (this.activity.shadowDisabled) {
            this.activity.styledEditText.setShadowLayer(3.0f, -1.0f, 1.0f, Color.BLACK);
            this.activity.shadowButton.setImageResource(R.drawable.shadow_on);
            this.activity.shadowDisabled = false;
            return;
        }
        this.activity.shadowButton.setImageResource(R.drawable.shadow_off);
        this.activity.styledEditText.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        this.activity.shadowDisabled = true;
    }
}
