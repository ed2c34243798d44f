/*
 * Converts dp to pixels, reads the screen size, density and orientation from the context's
 * resources, and tints the status bar; every size comes from the same DisplayMetrics lookup.
 */
package com.tencent.falco.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes and units.
 */
public class UIUtil {

    /**
     * Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density 2.75
     * is 27.5, plus 0.5 gives 28. For negatives the cast truncates toward zero, so -1 dp at
     * density 2 gives -1.5, then -1.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * getScreenDensity(context) + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /**
     * Anything that is not landscape counts as portrait, including an undefined orientation.
     */
    public static boolean isScreenPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isScreenLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // setStatusBarColor exists only from API 21, so older devices and a null activity leave
        // the bar unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The window paints the status bar's background only with this flag, and the colour set
        // next needs it.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
