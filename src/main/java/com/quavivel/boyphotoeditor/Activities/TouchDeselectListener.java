/*
 * On any touch, ends edit mode on the selected sticker through ImageEditingActivity's static
 * deselectCallback, which must already be set. It returns false, so the touch is not consumed.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.view.MotionEvent;
import android.view.View;

class TouchDeselectListener implements View.OnTouchListener {
    final ImageEditingActivity activity;

    TouchDeselectListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        ImageEditingActivity.deselectCallback.deselect();
        return false;
    }
}
