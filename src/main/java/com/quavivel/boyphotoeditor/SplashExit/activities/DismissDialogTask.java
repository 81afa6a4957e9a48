/*
 * Runnable posted by loadFacebookInterstitial five seconds after the progress dialog opens, so the
 * dialog closes even when no ad arrives.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

class DismissDialogTask implements Runnable {
    final SecondSplashActivity activity;

    DismissDialogTask(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void run() {
        activity.progressDialog.dismiss();
    }
}
