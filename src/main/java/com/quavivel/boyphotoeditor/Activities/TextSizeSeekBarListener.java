package com.quavivel.boyphotoeditor.Activities;

import android.widget.SeekBar;

class TextSizeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final AddTextActivity activity;

    TextSizeSeekBarListener(AddTextActivity addTextActivity) {
        this.activity = addTextActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Unit 0 is COMPLEX_UNIT_PX, so progress 40 means 40 raw pixels whatever the screen
        // density.
        this.activity.styledEditText.setTextSize(0, (float) i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
