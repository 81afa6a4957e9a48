/*
 * Discards the text being written. It empties the styled field, drops its focus, and resets its
 * alpha, the opacity bar, its background and its text colour to 255, transparent and black. It
 * then closes the activity with RESULT_CANCELED, so the caller receives no text.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

class ClearTextClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ClearTextClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styledEditText.setText("");
        this.activity.styledEditText.clearFocus();
        this.activity.styledEditText.setAlpha(255.0f);
        this.activity.alphaSeekBar.setProgress(255);
        this.activity.styledEditText.setBackgroundColor(Color.TRANSPARENT);
        this.activity.styledEditText.setTextColor(Color.BLACK);
        this.activity.setResult(Activity.RESULT_CANCELED);
        this.activity.finish();
    }
}
