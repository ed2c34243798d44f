/*
 * Screen-size helpers from the resource display metrics or the window's real metrics. Also
 * converts lengths from a 750-wide design to the current width, and caches the navigation bar
 * height. A static configuration-change flag, set from outside, forces that cached height to be
 * reloaded.
 */
package com.tencent.tavcam.base.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tencent.tavcam.base.common.App;

public class DisplayUtils {
    private static final float DESIGN_SCREEN_WIDTH = 750F;

    /**
     * -1 means not loaded yet. It is reloaded when not positive or while sConfigurationChange is
     * true; that flag is not cleared here, so each call re-queries until someone resets it.
     */
    private static int sNavigationBarHeight = -1;
    private static boolean sConfigurationChange = false;

    public static float convert2CurrentScreen(Context context, float px) {
        // For example, 100 design px on a 1080-px-wide screen gives 100 × 1080 / 750 = 144.
        return px * context.getResources().getDisplayMetrics().widthPixels / DESIGN_SCREEN_WIDTH;
    }

    public static int getNavigationBarHeight(Context context) {
        if (sNavigationBarHeight <= 0 || sConfigurationChange) {
            //获取底部NavigationBar高度
            Resources resources = context.getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            sNavigationBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return sNavigationBarHeight;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenRatio(Context context) {
        return (getScreenHeight(context) * 1.0F) / getScreenWidth(context);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * getRealMetrics reports the whole physical display, system bar areas included, so this can
     * exceed getScreenHeight, which uses resource metrics.
     */
    public static int getWindowScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static float getWindowScreenRatio(Context context) {
        return getWindowScreenHeight(context) * 1.0F / getWindowScreenWidth(context);
    }


    public static int getWindowScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static boolean isConfigurationChange() {
        return sConfigurationChange;
    }

    /**
     * 是否是全面屏
     */
    public static boolean isFullScreen() {
        boolean result = false;
        Context context = App.getContext();
        int screenWidth = getScreenWidth(context);
        int screenHeight = getScreenHeight(context);

        // 0.5625 is 9/16. A 1080x2340 portrait screen gives about 0.4615 and counts as
        // full-screen, while exactly 1080x1920 does not. In landscape the ratio is above 1, so the
        // result is always false.
        float tempTatio = screenWidth * 1.0F / screenHeight;
        if (tempTatio < 0.5625F) {
            result = true;
        }
        return result;
    }

    public static void setConfigurationChange(boolean configurationChange) {
        sConfigurationChange = configurationChange;
    }


}
