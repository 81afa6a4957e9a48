/*
 * Toggles the soft keyboard for the window of the styled text field and moves focus to that field.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    ShowKeyboardClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(this.activity.styledEditText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
        // Focus is requested after the toggle, so typed input goes into the styled field.
        this.activity.styledEditText.requestFocus();
    }
}
