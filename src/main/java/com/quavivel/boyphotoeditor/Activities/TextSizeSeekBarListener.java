/*
 * Sets the styled text size directly from the seek bar position.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.util.TypedValue;
import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextActivity activity;

    TextSizeSeekBarListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // COMPLEX_UNIT_PX treats progress as a raw pixel size, so the same value looks smaller on
        // denser screens; progress 0 gives zero-size text.
        this.activity.styledEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
