package com.quavivel.boyphotoeditor.Utilities;

import android.graphics.Bitmap;

/**
 * Bitmaps handed from one screen to the next: the photo being edited, and the text captured on the
 * add-text screen with the alpha chosen there (0-255).
 */
public class EditorBitmapHolder {
    public static Bitmap sourceBitmap;
    public static Bitmap textBitmap;
    public static int textAlpha;
}
