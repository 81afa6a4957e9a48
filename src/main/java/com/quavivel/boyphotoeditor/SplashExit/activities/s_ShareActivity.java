/*
 * The result screen after saving. It shows the bitmap that ImageEditingActivity keeps in a static
 * field and shares the file at that class's saved path through a FileProvider content URI. A
 * loading dialog covers the screen while an interstitial and a native ad load in parallel, and a
 * delayed task receives this activity to deal with the dialog later. A rating dialog is built and
 * shown on every visit while the stored isRated flag is false, with its buttons handled by
 * RateClickListener and DismissClickListener.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.quavivel.boyphotoeditor.Activities.ImageEditingActivity;
import com.quavivel.boyphotoeditor.R;

import java.io.File;

/**
 * Shows the picture the editor just saved, shares it, and asks for a rating until the user rated.
 * A Facebook interstitial loads behind a loading dialog, and an AdMob native ad sits below.
 */
public class s_ShareActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null when the user has already rated, since it is only created inside that check.
     */
    Dialog shareDialog;
    ProgressDialog loadingDialog;
    InterstitialAd shareInterstitial;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.saved_image)).setImageBitmap(ImageEditingActivity.savedBitmap);
        findViewById(R.id.share_button).setOnClickListener(this);

        loadingDialog = new ProgressDialog(this, R.style.MyTheme);
        loadingDialog.setMessage("Loading Ads..");
        loadingDialog.show();
        // Posted right after the dialog is shown, so the task runs on the main thread 5000 ms
        // later whether or not the interstitial has loaded by then.
        new Handler().postDelayed(new DismissShareDialogTask(this), 5000);
        shareInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        shareInterstitial.setAdListener(new ShareInterstitialListener(this));
        shareInterstitial.loadAd();

        // The native ad fills native_ad_layout through NativeAdContentCallback, and load failures
        // go to AdFailureLogger.
        new AdLoader.Builder(this, getString(R.string.admob_native))
                .forUnifiedNativeAd(new NativeAdContentCallback(this, findViewById(R.id.native_ad_layout)))
                .withAdListener(new AdFailureLogger(this))
                .build()
                .loadAd(new AdRequest.Builder().build());

        // A preferences file named after the package, separate from the app_settings store that
        // AppSettings uses.
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        if (!preferences.getBoolean("isRated", false)) {
            shareDialog = new Dialog(this);
            shareDialog.setContentView(R.layout.dialog_rate);
            shareDialog.findViewById(R.id.rate_button).setOnClickListener(new RateClickListener(this));
            shareDialog.findViewById(R.id.dismiss_button).setOnClickListener(new DismissClickListener(this));
            shareDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Sharing starts 500 ms after the tap through ShareDelayedTask, and each tap posts its own
        // task.
        new Handler().postDelayed(new ShareDelayedTask(this), 500);
    }

    void openUrl(String url) {
        // ACTION_VIEW goes to whatever app handles the URL, and when no app can, only a toast
        // appears instead of the exception escaping.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /** Sends the saved JPEG to another app through the FileProvider. */
    void performShare() {
        // The authority is the package name plus ".provider", which must match a declared
        // FileProvider, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(ImageEditingActivity.savedImagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding its own storage permission.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }

    void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The headline and body views are registered on the ad view and filled before setNativeAd
        // binds the ad to them.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
    }
}
