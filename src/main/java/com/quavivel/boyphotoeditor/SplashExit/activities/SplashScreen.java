/*
 * Full-screen splash that shows the splash image with Glide and requests an Admob interstitial.
 * Its SplashAdListener leaves this screen three seconds after the load result arrives. The screen
 * therefore waits on the ad request: if neither load callback fires, it stays open. Back press is
 * ignored, so the user cannot leave early.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.quavivel.boyphotoeditor.R;

public class SplashScreen extends AppCompatActivity {
    private ImageView splashImage;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);
        // Registers a test device in the Facebook ad SDK's global settings before any further ad
        // work.
        AdSettings.addTestDevice("c8129593-d195-4bbf-81de-d9304da979f3");
        splashImage =(ImageView) findViewById(R.id.image);
        Glide.with(this).load(R.drawable.splash).into(splashImage);
        // The interstitial must be built before requestAdmobAd, which does nothing while it is
        // null.
        loadAdmobInterstitial(this);
        requestAdmobAd();
    }

    private void loadAdmobInterstitial(final Context context) {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    private void requestAdmobAd() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }
    /**
     * Package-visible so LaunchFirstSplashAfterAdTask can call it after starting
     * FirstSplashActivity.
     */
    final void showAdmobInterstitial() {
        // Show the ad only if it's ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The empty body ignores back press, so only SplashAdListener's delayed task can close this
     * screen.
     */
    @Override
    public void onBackPressed() {
    }}
