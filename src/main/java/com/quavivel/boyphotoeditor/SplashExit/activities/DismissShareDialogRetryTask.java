/*
 * Runnable posted by ShareInterstitialListener two seconds after an ad error; it dismisses the
 * share activity's loadingDialog through the listener's activity field.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

class DismissShareDialogRetryTask implements Runnable {
    final ShareInterstitialListener listener;

    DismissShareDialogRetryTask(ShareInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.loadingDialog.dismiss();
    }
}
