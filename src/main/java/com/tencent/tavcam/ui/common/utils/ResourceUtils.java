/*
 * Reads strings, text, colours, dimensions and drawables by resource id through App.getContext(),
 * which is looked up again on every call.
 */
package com.tencent.tavcam.ui.common.utils;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.tencent.tavcam.base.common.App;

/**
 * The app's resources by id.
 */
public class ResourceUtils {

    private static Resources res() {
        return App.getContext().getResources();
    }

    public static String getString(int resId) {
        return res().getString(resId);
    }

    public static CharSequence getText(int resId) {
        return res().getText(resId);
    }

    public static int getColor(int resId) {
        return ContextCompat.getColor(App.getContext(), resId);
    }

    public static float getDimension(int resId) {
        return res().getDimension(resId);
    }

    /**
     * Unlike getDimension, the result is rounded to whole pixels, and a size that is not zero
     * never rounds down to 0.
     */
    public static int getDimensionPixelSize(int resId) {
        return res().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(App.getContext(), resId);
    }
}
