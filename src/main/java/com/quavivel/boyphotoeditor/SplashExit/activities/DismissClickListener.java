/*
 * Click handler that closes the share activity's shareDialog, so that dialog must exist before any
 * click can arrive.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final s_ShareActivity activity;

    DismissClickListener(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        activity.shareDialog.dismiss();
    }
}
