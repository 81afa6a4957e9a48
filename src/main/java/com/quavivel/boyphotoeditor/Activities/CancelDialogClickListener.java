/*
 * Dialog button handler that only cancels the dialog it belongs to; onClick never reads the stored
 * activity reference.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
    final ImageEditingActivity activity;

    CancelDialogClickListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
