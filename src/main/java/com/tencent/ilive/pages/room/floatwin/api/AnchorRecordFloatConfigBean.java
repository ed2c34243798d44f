/*
 * Holds the drawable resource ID shown as the floating window's app icon; zero leaves the layout's
 * default image.
 */
package com.tencent.ilive.pages.room.floatwin.api;

import androidx.annotation.DrawableRes;

public class AnchorRecordFloatConfigBean {

    @DrawableRes
    private int appIconResID;

    /**
     * logo app悬浮窗上显示的icon图片
     */
    public int getAppIconResID() {
        return appIconResID;
    }

    public void setAppIconResID(int appIconResID) {
        this.appIconResID = appIconResID;
    }
}
