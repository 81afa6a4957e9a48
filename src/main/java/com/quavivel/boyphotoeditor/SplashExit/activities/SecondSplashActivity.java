/*
 * Main hub screen shown after the splash, with ads, six action buttons and a horizontal list of
 * promoted items. onCreate starts a Facebook interstitial behind a progress dialog, builds and
 * requests an Admob interstitial, and sets up the RecyclerView. loadAds fills the list from the
 * server through ServerAdsLoader, whose results return in onAdsLoaded, or from JSON stored under
 * splash_json when offline. Lists and links live in static AppSettings fields, so they outlive
 * this activity. A picked image reaches CropImageActivity through EditorBitmapHolder, and back
 * press opens ExitActivity, whose OK result also closes this screen.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.quavivel.boyphotoeditor.Activities.CropImageActivity;
import com.quavivel.boyphotoeditor.R;
import com.quavivel.boyphotoeditor.SplashExit.LookupKeyResolver;
import com.quavivel.boyphotoeditor.SplashExit.Receiver.NetworkChangeReceiver;
import com.quavivel.boyphotoeditor.SplashExit.s_MyCreationActivity;
import com.quavivel.boyphotoeditor.Utilities.EditorBitmapHolder;
import settings.AppSettings;
import adapters.NativeAdAdapter;
import models.AdItem;
import loaders.ServerAdsLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondSplashActivity extends AppCompatActivity implements ServerAdsLoader.Listener, View.OnClickListener {
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;

    private AppSettings appSettings;
    private NativeAdAdapter adapter;
    private ServerAdsLoader dataLoader;

    private Uri uri;

    /**
     * Created in onResume and unregistered in onPause, so each visible period has its own
     * receiver.
     */
    private NetworkChangeReceiver networkReceiver;
    private TextView txt_title;
    private com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * Created in loadFacebookInterstitial and dismissed by DismissDialogTask,
     * DismissErrorDialogTask or InterstitialLoadListener, whichever runs first.
     */
    ProgressDialog progressDialog;
    /**
     * Read by InterstitialLoadListener, which checks isAdLoaded before showing it.
     */
    InterstitialAd facebookInterstitial;

    /**
     * Writes the bundled share drawable to image.png in the external cache, then offers it with a
     * store link through a chooser. A write failure is rethrown unchecked, and nothing is shared.
     */
    private void share_image() {
        Bitmap image = BitmapFactory.decodeResource(getResources(), R.drawable.share);
        File file = new File(getExternalCacheDir() + "/" + "image.png");
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // The quality value 100 has no effect for PNG, which is lossless.
            image.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + this.getPackageName());
        // From API 23 on, the file is exposed through the app's FileProvider under the authority
        // of the package name plus .provider; older versions use a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "Share Image using"));
    }


    private void showAdmobInterstitial() {
        // Show the ad only if it's ready.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    /**
     * The dialog is shown before the load starts because InterstitialLoadListener dismisses it on
     * load; the five-second task closes it if the ad is slower or never comes.
     */
    private void loadFacebookInterstitial() {
        progressDialog = new ProgressDialog(SecondSplashActivity.this, R.style.MyTheme);
        progressDialog.setMessage("Loading Ads..");
        progressDialog.show();
        new Handler().postDelayed(new DismissDialogTask(this), 5000);
        facebookInterstitial = new InterstitialAd(this, getString(R.string.fb_interstitial));
        InterstitialAdListener adListener = new InterstitialLoadListener(this);
        facebookInterstitial.setAdListener(adListener);
        facebookInterstitial.loadAd();
    }


    /**
     * Rebuilds the list from the JSON last stored under splash_json. dataLoader is created in
     * onCreate, so this must run after it. Any JSON error, such as a missing data key, is printed
     * and leaves the list unchanged.
     */
    private void loadOfflineAds(){
        String value = AppSettings.loadStoredValue(SecondSplashActivity.this, "splash_json");
        if (!TextUtils.isEmpty(value)) {
            try {
                JSONObject root = new JSONObject(value);

                // optString gives an empty string for a missing key, so a missing or empty link
                // keeps the value AppSettings already holds.
                if (root.optString("ac_link") != null && !TextUtils.isEmpty(root.optString("ac_link"))){
                    AppSettings.acLink = root.optString("ac_link");
                }

                if (root.optString("privacy_link") != null && !TextUtils.isEmpty(root.optString("privacy_link"))){
                    AppSettings.privacyLink = root.optString("privacy_link");
                }

                JSONArray items = root.getJSONArray("data");
                // An empty data array leaves the recycler view without a new adapter.
                if(items.length() != 0){
                    setupAdapter(dataLoader.parseAds(items));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only builds the Admob interstitial and attaches SecondSplashAdListener; the request itself
     * is sent by requestAdmobAd.
     */
    private void loadAdmobInterstitial(final Context context) {
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new SecondSplashAdListener(this));
    }

    /**
     * Shuffles the given list in place, so a caller passing AppSettings.regularAds sees that list
     * reordered. It then appends one layout id per item to AppSettings.layoutIds. For example,
     * with adStyleIndex at 2 and four items, the ids added are three, one, two, three, and the
     * index ends at 0. layoutIds is only appended to here, so it grows with every call.
     */
    private void setupAdapter(ArrayList<AdItem> items) {
        Collections.shuffle(items);
        recyclerView.setVisibility(View.VISIBLE);

        // Cycle through the three item styles, one per entry
        for (int i = 0; i < items.size(); i++)
            if (AppSettings.adStyleIndex==0){
                AppSettings.layoutIds.add(R.layout.native_ad_layout_one);
                AppSettings.adStyleIndex = 1;
            }else if (AppSettings.adStyleIndex==1){
                AppSettings.layoutIds.add(R.layout.native_ad_layout_two);
                AppSettings.adStyleIndex = 2;
            }else if (AppSettings.adStyleIndex==2){
                AppSettings.layoutIds.add(R.layout.native_ad_layout_three);
                AppSettings.adStyleIndex = 0;
            }


        // Each call builds a new adapter that takes the place of any earlier one.
        adapter = new NativeAdAdapter(this, items);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Does nothing until loadAdmobInterstitial has built the ad, which is why onCreate calls that
     * method first.
     */
    final void requestAdmobAd() {
        if (interstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Opens AppSettings.acLink in a viewer; a null or empty link, or any failure to start the
     * viewer, shows the connection toast instead.
     */
    private void openWebLink() {
        try {
            if(AppSettings.acLink!=null && !AppSettings.acLink.equals("")) {
                Uri uri = Uri.parse(AppSettings.acLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }else{
                Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
            }
        }catch (Exception e){
            Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the regular list with the key returned by LookupKeyResolver; results come back in
     * onAdsLoaded with featured set to false.
     */
    private void fetchAdsData(){
        dataLoader.requestAds(this, LookupKeyResolver.resolve("143742A6E00728C52988F34AEF20DF8B774488D71ED299BFB0A3912BADFB86AC"), false);
    }

    /**
     * Same request with featured set to true, so onAdsLoaded stores the results in
     * AppSettings.featuredAds.
     */
    private void fetchFeaturedAds(){
        dataLoader.requestAds(this, LookupKeyResolver.resolve("143742A6E00728C52988F34AEF20DF8B0A652A4CC578C053A5F6C466C09213EA"), true);
    }

    /**
     * A horizontal grid with a span count of 1 gives a single row, so items scroll sideways one
     * per column.
     */
    private void setupRecyclerView(){
        recyclerView = (RecyclerView)findViewById(R.id.full_native_ad_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * The listener is given the same NativeAd it is registered on, because its onAdLoaded
     * unregisters and re-registers views on that object.
     */
    public void loadNativeAd(Context context, NativeAdLayout frameLayout){
        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        NativeAdListener adListener = new NativeAdLoadListener(this, nativeAd, context, frameLayout);
        nativeAd.setAdListener(adListener);
        nativeAd.loadAd();
    }

    /**
     * A null result is stored as an empty list, so the later size checks in loadAds see a list.
     * Only regular ads are shown; featured ads are just kept in AppSettings.
     */
    @Override
    public void onAdsLoaded(ArrayList<AdItem> items, boolean featured) {
        if (featured){
            if (items == null)
                AppSettings.featuredAds = new ArrayList<>();
            else
                AppSettings.featuredAds = items;

        }else {

            if (items == null)
                AppSettings.regularAds = new ArrayList<>();
            else
                AppSettings.regularAds = items;

            setupAdapter(AppSettings.regularAds);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3 is ExitActivity from onBackPressed; an OK result is passed up as this screen's
        // result and this screen finishes.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(Activity.RESULT_OK);
            finish();
        }

        // Request 1 is the picker from btn1. The bitmap goes to EditorBitmapHolder for
        // CropImageActivity. On IOException the holder keeps its previous value and the crop
        // screen does not open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            Uri selectedImage = data.getData();
            try {
                EditorBitmapHolder.sourceBitmap = MediaStore.Images.Media.getBitmap
                        (getContentResolver(), selectedImage);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Intent p = new Intent(SecondSplashActivity.this, CropImageActivity.class);
            // No branch in this method handles request code 11.
            startActivityForResult(p, 11);
        }
    }

    @Override
    public void onBackPressed() {
        // Back press never finishes this screen directly; it opens ExitActivity with request code
        // 3.
        Intent i = new Intent(SecondSplashActivity.this, ExitActivity.class);
        startActivityForResult(i, 3);
    }

    @Override
    public void onClick(View v) {
        // Each button id maps to one action: pick an image, open the creations screen, share,
        // rate, open the acLink page, and open the privacy page.
        if (v.getId() == R.id.btn1) {

            Intent intent = new Intent();
            // Show only images, no videos or anything else
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            // Always show the chooser (if there are multiple options available)
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
        } else if (v.getId() == R.id.btn2) {
            Intent intent = new Intent(SecondSplashActivity.this, s_MyCreationActivity.class);
            startActivity(intent);
            // The interstitial is shown right after the creations screen is started, and only if
            // it has already loaded.
            showAdmobInterstitial();
        } else if (v.getId() == R.id.btn3) {
            share_image();
        } else if (v.getId() == R.id.btn4) {
            openMarketPage();
        } else if (v.getId() == R.id.btn5) {
            // When offline, a short toast is shown and openWebLink is not called.
            if (AppSettings.isOnline(SecondSplashActivity.this)){
                openWebLink();
            }else {
                Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btn6) {
            // WebActivity opens only when the device is online and privacyLink has been set.
            if (AppSettings.isOnline(SecondSplashActivity.this) && AppSettings.privacyLink != null){
                startActivity(new Intent(this, WebActivity.class));
            }else {
                Toast.makeText(getApplicationContext(), "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, because the window rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.main_activity);
        // The Facebook interstitial starts first behind its dialog, and the Admob ad is built
        // before it is requested.
        loadFacebookInterstitial();
        loadAdmobInterstitial(this);
        requestAdmobAd();

        // dataLoader and the list setup below exist only after onCreate, and both loadAds and
        // loadOfflineAds depend on them.
        dataLoader = new ServerAdsLoader();
        appSettings = AppSettings.getInstance(this);

        txt_title = (TextView)findViewById(R.id.text_title);
        txt_title.setTypeface(AppSettings.getTypeface(this));

        setupRecyclerView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; each pause releases the receiver created at the
        // last resume.
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkReceiver = new NetworkChangeReceiver(this);
        // Connectivity broadcasts reach NetworkChangeReceiver only while this screen is resumed.
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    /**
     * If no app handles the market scheme, ActivityNotFoundException is caught and the connection
     * toast is shown instead.
     */
    public void openMarketPage(){
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When online, it loads the Facebook native ad, requests regular ads, and requests featured
     * ads when none are cached. Cached regular ads are shown at once; otherwise they are
     * requested. When offline, it falls back to the stored JSON.
     */
    public void loadAds(){
        if (AppSettings.isOnline(SecondSplashActivity.this)) {
            loadNativeAd(SecondSplashActivity.this, (NativeAdLayout) findViewById(R.id.native_ad_container));
            fetchAdsData();
            if (AppSettings.featuredAds.size() <= 0){
                fetchFeaturedAds();
            }

            if (AppSettings.regularAds.size() > 0) {
                setupAdapter(AppSettings.regularAds);
            }else {
                fetchAdsData();
            }

        } else {
            loadOfflineAds();
        }
    }
}
