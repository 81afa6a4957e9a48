/*
 * Recomputes the base image's colour filter whenever its seek bar moves. The filter is built from
 * all four adjustment bars (brightness, contrast, saturation and opacity), each read fresh on
 * every change, so moving one bar keeps the others' current values. The progress argument itself
 * is not used.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.widget.SeekBar;

import com.quavivel.boyphotoeditor.Utilities.ColorFilterHelper;

class ColorFilterProgressListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    ColorFilterProgressListener(ImageEditingActivity imageEditingActivity) {
        this.activity = imageEditingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.baseImageView.setColorFilter(ColorFilterHelper.createColorFilter(this.activity.brightnessSeekBar.getProgress(), this.activity.contrastSeekBar.getProgress(), this.activity.saturationSeekBar.getProgress(), this.activity.opacitySeekBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
