/*
 * A broadcast receiver tied to one home-screen activity that calls its loadAds on every broadcast
 * it receives. Which broadcasts arrive depends on where it is registered.
 */
package com.quavivel.boyphotoeditor.SplashExit.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.quavivel.boyphotoeditor.SplashExit.activities.SecondSplashActivity;

/**
 * Reloads the home screen's ads on each connectivity change.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    private final SecondSplashActivity activity;

    public NetworkChangeReceiver(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any intent triggers a reload, because its action and extras are never checked.
        activity.loadAds();
    }
}
