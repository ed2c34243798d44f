package com.tencent.tavcam.ui.common.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

import com.tencent.tavcam.base.common.utils.DisplayUtils;

/**
 * The navigation bar of the screen: shown when the real screen is taller than the window's
 * display area, and its height from the system dimension.
 */
public class NavigationBarUtils {

    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y;
    }

    public static int getNavigationBarHeight(Activity activity) {
        return DisplayUtils.getNavigationBarHeight(activity);
    }
}
