package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 * WebViewClient for WebActivity that reports load errors as toasts and passes non-web links to
 * other apps.
 */
class WebLinkClient extends WebViewClient {
    final WebActivity activity;

    WebLinkClient(WebActivity webActivity) {
        this.activity = webActivity;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load http and https pages itself. Any other scheme is
        // handed to the system as ACTION_VIEW; when no app takes it, a toast says so.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return false;
        }
        try {
            activity.startActivity(
                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
