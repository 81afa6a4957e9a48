/*
 * Admob native-ad callback that renders a loaded ad into a layout supplied by the share activity.
 * It inflates admob_native_layout_one, has the activity fill it through populateNativeAdView, then
 * puts that view in place of the layout's current content.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.boyphotoeditor.R;

class NativeAdContentCallback implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final s_ShareActivity activity;
    final LinearLayout layout;

    NativeAdContentCallback(s_ShareActivity shareActivity, LinearLayout linearLayout) {
        this.activity = shareActivity;
        this.layout = linearLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeContentAd) {
        UnifiedNativeAdView contentAdView = (UnifiedNativeAdView) activity
                .getLayoutInflater().inflate(R.layout.admob_native_layout_one, null);
        activity.populateNativeAdView(nativeContentAd, contentAdView);
        // Clearing first means the container holds only the newest ad view when more than one load
        // completes.
        layout.removeAllViews();
        layout.addView(contentAdView);
    }
}
