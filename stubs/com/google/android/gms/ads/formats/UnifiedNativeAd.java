// Stand-in for the AdMob SDK (not served by any registry reached here): a native ad whose
// headline is its ad unit id and whose body is empty.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.m_2;

public class UnifiedNativeAd {
    private final String headline;
    private final m_2 videoController = new m_2();

    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return "";
    }

    public m_2 getVideoController() {
        return videoController;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
