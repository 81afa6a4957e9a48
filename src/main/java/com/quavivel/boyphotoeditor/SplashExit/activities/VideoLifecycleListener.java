package com.quavivel.boyphotoeditor.SplashExit.activities;

/**
 * Overrides a() with only the super call.
 */
class VideoLifecycleListener extends com.google.android.gms.ads.m_2.a_2 {
    final s_ShareActivity activity;

    VideoLifecycleListener(s_ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public void a() {
        super.a();
    }
}
