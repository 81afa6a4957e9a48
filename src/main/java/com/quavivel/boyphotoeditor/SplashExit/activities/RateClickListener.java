/*
 * Click handler that records isRated as true in the activity's preferences, opens this app's store
 * page through the market scheme and cancels the share dialog.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

import android.content.SharedPreferences;
import android.view.View;

class RateClickListener implements View.OnClickListener {
    final s_ShareActivity activity;

    RateClickListener(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putBoolean("isRated",true);
        // apply writes in the background, so saving the flag does not block the click.
        editor.apply();
        activity.openUrl("market://details?id=" + activity.getPackageName());
        activity.shareDialog.cancel();
    }
}
