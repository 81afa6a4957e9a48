/*
 * Runnable used when the splash interstitial fails to load; it opens FirstSplashActivity and
 * finishes the splash screen without showing any ad.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.Intent;

class LaunchFirstSplashTask implements Runnable {
    final SplashAdListener holder;

    LaunchFirstSplashTask(SplashAdListener listener) {
        this.holder = listener;
    }

    @Override
    public void run() {
        Intent i = new Intent(holder.screen, FirstSplashActivity.class);
        holder.screen.startActivity(i);
        holder.screen.finish();
    }
}
