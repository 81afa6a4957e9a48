package com.quavivel.boyphotoeditor.Activities;

/**
 * The opacity bar's listener: the same rebuild of the filter from all four bars.
 */
class OpacityChangeListener extends ColorFilterSeekBarListener {

    OpacityChangeListener(ImageEditingActivity imageEditingActivity) {
        super(imageEditingActivity);
    }
}
