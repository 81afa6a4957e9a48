/*
 * Touch listener that ignores every event and returns false, so the touch is not consumed and the
 * view's normal handling continues.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
    final ImageEditingActivity activity;

    NoOpTouchListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
