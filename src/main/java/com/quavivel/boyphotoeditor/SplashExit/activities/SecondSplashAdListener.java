package com.quavivel.boyphotoeditor.SplashExit.activities;

import com.google.android.gms.ads.AdListener;

/**
 * Home's AdMob interstitial listener: once an ad is closed the next one is requested.
 */
class SecondSplashAdListener extends AdListener {
    final SecondSplashActivity activity;

    SecondSplashAdListener(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        activity.requestAdmobAd();
    }
}
