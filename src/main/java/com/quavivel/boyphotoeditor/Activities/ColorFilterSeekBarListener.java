/*
 * Applies the combined adjustment filter to the base image on each progress change.
 * ColorFilterHelper gets the current progress of the brightness, contrast, saturation and opacity
 * bars together, not only the moved bar's value, so one instance can serve any of those bars.
 * Touch start and stop do nothing.
 */
package com.quavivel.boyphotoeditor.Activities;

import android.widget.SeekBar;

import com.quavivel.boyphotoeditor.Utilities.ColorFilterHelper;

class ColorFilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ImageEditingActivity activity;

    ColorFilterSeekBarListener(ImageEditingActivity imageEditingActivity) {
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
