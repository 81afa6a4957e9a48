/*
 * Admob listener that moves the splash screen on to FirstSplashActivity three seconds after the
 * interstitial either loads or fails. After a load, LaunchFirstSplashAfterAdTask shows the ad over
 * the next screen; after a failure, LaunchFirstSplashTask moves on with no ad. The other overrides
 * only call super.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Handler;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {
    final SplashScreen screen;

    SplashAdListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        new Handler().postDelayed(new LaunchFirstSplashTask(this), 3000);
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        new Handler().postDelayed(new LaunchFirstSplashAfterAdTask(this), 3000);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
