package com.tencent.ilive.pages.room.floatwin.api;

import android.content.Context;

/**
 * 主播端录屏的浮窗控制
 */

public interface IAnchorRecordFloatingWinMgr {

    /**
     * 初始化
     * @param context context
     */
    void init(Context context, boolean isVisible);

    /**
     * 显隐控制
     * @param isVisible 是否显示
     */
    void setVisible(boolean isVisible);

    /**
     * 反初始化
     */
    void unInit();


    /**
     * Icon config for the window; it is read when init inflates the layout.
     */
    void setFloatConfig(AnchorRecordFloatConfigBean config);
}
