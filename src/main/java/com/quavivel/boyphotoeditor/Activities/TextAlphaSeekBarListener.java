/*
 * Maps the seek bar position to the view alpha of the styled text field.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.widget.SeekBar;

class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextActivity activity;

    TextAlphaSeekBarListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Adding 55 keeps the text from turning fully invisible: progress 0 gives 55/255 ≈ 0.22,
        // and progress 200 gives 1.0.
        this.activity.styledEditText.setAlpha((progress + 55) / 255.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
