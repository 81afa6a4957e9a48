/*
 * Ends text entry when something has been typed. It publishes the text as a bitmap, plus its
 * alpha, through EditorBitmapHolder's static fields, resets the editing field, and closes the
 * activity with RESULT_OK. An empty field instead gets an inline error, and the activity stays
 * open.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;

class ConfirmTextClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ConfirmTextClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    @SuppressLint("Range")
    public void onClick(View view) {
        // length() counts characters, so a field holding only spaces still passes this check.
        if (this.activity.styledEditText.length() != 0) {
            AddTextActivity.textConfirmed = true;
            EditorBitmapHolder.textAlpha = this.activity.alphaSeekBar.getProgress();
            // hide the cursor before the styled text is captured
            this.activity.styledEditText.setCursorVisible(false);
            // The capture must happen before the field is cleared below; taking it afterwards
            // would capture the emptied field.
            EditorBitmapHolder.textBitmap = AddTextActivity.getTextContent(this.activity.styledEditText);
            this.activity.styledEditText.setText("");
            this.activity.styledEditText.clearFocus();
            this.activity.styledEditText.setAlpha(255.0f);
            this.activity.alphaSeekBar.setProgress(255);
            this.activity.styledEditText.setBackgroundColor(Color.TRANSPARENT);
            this.activity.styledEditText.setTextColor(Color.BLACK);
            this.activity.styledEditText.setHintTextColor(Color.BLACK);
            // RESULT_OK, paired with textConfirmed so the caller picks up the stored text.
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
            return;
        }
        // The error appears on the field itself, and the activity keeps running so the user can
        // type.
        this.activity.styledEditText.setError("Please Enter Something !!");
    }
}
