/*
 * Copies the plain text of inputEditText into styledEditText, replacing its content; toString()
 * drops any spans from the input.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.View;

class SyncTextClickListener implements View.OnClickListener {
    final AddTextActivity activity;

    SyncTextClickListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.styledEditText.setText(this.activity.inputEditText.getText().toString());
    }
}
