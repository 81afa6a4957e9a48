/*
 * Runnable posted two seconds after a Facebook interstitial error; it reaches the splash
 * activity's progress dialog through the listener and dismisses it.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

class DismissErrorDialogTask implements Runnable {
    final InterstitialLoadListener holder;

    DismissErrorDialogTask(InterstitialLoadListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        holder.activity.progressDialog.dismiss();
    }
}
