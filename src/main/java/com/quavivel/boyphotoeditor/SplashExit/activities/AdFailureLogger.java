/*
 * Admob listener bound to the share activity that handles only load failure, logging the numeric
 * error code under the dsityadmobnative tag.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class AdFailureLogger extends AdListener {
    final s_ShareActivity activity;

    AdFailureLogger(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.i("dsityadmobnative", "onAdFailedToLoad: " + errorCode);
    }
}
