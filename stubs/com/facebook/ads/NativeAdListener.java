// Stand-in for the Facebook Audience Network SDK (its served build reaches for its own server and
// fails under Robolectric). Native ad callbacks.
package com.facebook.ads;

public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
