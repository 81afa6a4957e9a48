/*
 * Admob video lifecycle callback bound to a share activity, which it keeps in a final field for as
 * long as the callback lives.
 */
package com.quavivel.boyphotoeditor.SplashExit.activities;

/**
 * Overrides onVideoEnd() with only the super call.
 */
class VideoLifecycleListener extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final s_ShareActivity activity;

    VideoLifecycleListener(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
