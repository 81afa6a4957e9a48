// Stand-in for the AdMob SDK (not served by any registry reached here): ad event callbacks.
package com.google.android.gms.ads;

public class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad was clicked and left the app. */
    public void c() {
    }

    /** The ad loaded. */
    public void d() {
    }

    /** The ad was opened. */
    public void e() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
