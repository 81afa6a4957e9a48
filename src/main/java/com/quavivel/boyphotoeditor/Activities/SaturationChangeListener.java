package com.quavivel.boyphotoeditor.Activities;

/**
 * The saturation bar's listener: the same rebuild of the filter from all four bars.
 */
class SaturationChangeListener extends ColorFilterSeekBarListener {

    SaturationChangeListener(ImageEditingActivity imageEditingActivity) {
        super(imageEditingActivity);
    }
}
