package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.Intent;

/**
 * Path taken from SplashAdListener.onAdLoaded(). The next screen is started first, so the interstitial is
 * shown over it before the splash finishes.
 */
class LaunchFirstSplashAfterAdTask implements Runnable {
    final SplashAdListener holder;

    LaunchFirstSplashAfterAdTask(SplashAdListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        Intent i = new Intent(holder.screen, FirstSplashActivity.class);
        holder.screen.startActivity(i);
        holder.screen.showAdmobInterstitial();
        holder.screen.finish();
    }
}
