/*
 * Shows one web page in a full-screen WebView built in code, loading whatever
 * AppSettings.privacyLink holds when the screen opens.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import settings.AppSettings;

/**
 * Shows the privacy page given by the ads server.
 */
public class WebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // Set before loadUrl so the first page load already goes through WebLinkClient.
        webView.setWebViewClient(new WebLinkClient(this));
        setContentView(webView);
        webView.loadUrl(AppSettings.privacyLink);
    }
}
