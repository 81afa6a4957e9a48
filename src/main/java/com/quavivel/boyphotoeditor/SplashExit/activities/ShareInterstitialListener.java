/*
 * Facebook interstitial listener for the share activity. Once the ad loads, it closes
 * loadingDialog and shows the ad. On error it logs the code and message, then schedules
 * DismissShareDialogRetryTask to close the dialog two seconds later. The remaining callbacks are
 * empty.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class ShareInterstitialListener implements InterstitialAdListener {
    final s_ShareActivity activity;

    ShareInterstitialListener(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only while the activity still holds an interstitial and the SDK reports
        // it loaded.
        if (activity.shareInterstitial != null && activity.shareInterstitial.isAdLoaded()) {
            activity.loadingDialog.dismiss();
            activity.shareInterstitial.show();

        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        new Handler().postDelayed(new DismissShareDialogRetryTask(this), 2000);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
