package com.quavivel.boyphotoeditor.Utilities;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Builds the editor's adjustment filter. Every value 0 gives the identity, so the unfiltered photo.
 */
public class ColorFilterHelper {

    /**
     * Brightness adds to each colour channel, contrast stretches the channels around the middle
     * grey, saturation moves away from grey (0 keeps the photo's own) and opacity fades the photo
     * out (255 would make it fully transparent).
     */
    public static ColorFilter createColorFilter(int brightness, int contrast, int saturation, int opacity) {
        float scale = 1f + contrast / 50f;
        float offset = brightness + 127.5f * (1f - scale);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(1f + saturation / 25f);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1f - opacity / 255f, 0}));
        return new ColorMatrixColorFilter(matrix);
    }
}
