/*
 * Runnable that calls performShare on the share activity when run, with the NewApi lint warning
 * suppressed for that call.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.annotation.SuppressLint;

class ShareDelayedTask implements Runnable {
    final s_ShareActivity activity;

    ShareDelayedTask(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @SuppressLint("NewApi")
    @Override
    public void run() {
        activity.performShare();
    }
}
