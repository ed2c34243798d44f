/*
 * Holds the tag and a VisibilityCustom for the top strip's screen-capture switch; getVisibleConfig
 * looks up this same tag and component class.
 */
package com.tencent.tmgp.livepreparetoptabcomponent_interface;

import android.view.View;

import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;

/**
 * 相关UI自定义的类
 */
public class LivePrepareTopTabUICustoms {
    public static final String SCREEN_CAP_TAG = "tag_show_screen_cap";
    //PC录屏tab页面是否可见(获取是否可见)
    public static VisibilityCustom SCREEN_CAP_TAB_VISIBLE = new VisibilityCustom(
            SCREEN_CAP_TAG, LivePrepareTypeTabComponent.class, View.VISIBLE);

}
