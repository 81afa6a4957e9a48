// Stand-in for the AdMob SDK (the README says why): ad event callbacks.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad was clicked and left the app. */
    public void onAdLeftApplication() {
    }

    /** The ad loaded. */
    public void onAdLoaded() {
    }

    /** The ad was opened. */
    public void onAdOpened() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
