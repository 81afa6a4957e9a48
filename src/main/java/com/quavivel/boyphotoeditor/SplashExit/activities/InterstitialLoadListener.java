/*
 * Facebook interstitial listener for SecondSplashActivity that either shows the ad or lets the
 * waiting progress dialog close. On load it dismisses the dialog and shows the ad. On error it
 * logs the code and message, then posts DismissErrorDialogTask two seconds later. The other
 * callbacks do nothing.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Handler;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialLoadListener implements InterstitialAdListener {
    final SecondSplashActivity activity;

    InterstitialLoadListener(SecondSplashActivity secondSplashActivity) {
        this.activity = secondSplashActivity;
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad is shown only while the activity still holds an interstitial and the SDK reports
        // it loaded; otherwise the dialog is left to the five-second timer.
        if (this.activity.facebookInterstitial != null && this.activity.facebookInterstitial.isAdLoaded()) {
            this.activity.progressDialog.dismiss();
            this.activity.facebookInterstitial.show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "onError:n " + adError.getErrorCode() + " " + adError.getErrorMessage());
        new Handler().postDelayed(new DismissErrorDialogTask(this), 2000);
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
