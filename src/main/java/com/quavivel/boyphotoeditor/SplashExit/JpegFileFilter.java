package com.quavivel.boyphotoeditor.SplashExit;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps the JPEGs that the editor saved.
 */
class JpegFileFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".jpg");
    }
}
