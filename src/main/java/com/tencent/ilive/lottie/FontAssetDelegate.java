package com.tencent.ilive.lottie;

import android.graphics.Typeface;

/**
 * Both methods return null here; subclasses override whichever they need.
 */
public class FontAssetDelegate {

    /**
     * Implement this to provide custom Typefaces. Return null to use the default font.
     */
    public Typeface fetchFont(String fontFamily) {
        return null;
    }

    /**
     * Implement this to provide a custom font path.
     */
    public String getFontPath(String fontFamily) {
        return null;
    }
}
