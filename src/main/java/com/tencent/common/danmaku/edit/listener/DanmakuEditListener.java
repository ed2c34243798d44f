package com.tencent.common.danmaku.edit.listener;

/**
 * What the danmaku input ({@link com.tencent.common.danmaku.edit.DanmakuEditFragment}) tells its host.
 */
public interface DanmakuEditListener {
    /** The input was shown. */
    void onEditExposure();

    /** The input closed without sending: its text, color and position style. */
    void onEditDismiss(String text, String color, int positionStyle);

    /** Another color was picked in the setting panel. */
    void onEditColorChange(String color);

    /** A danmaku is sent: its text, color and position style. */
    void onDanmakuadd(String text, String color, int positionStyle);

    /** The setting button was tapped: whether the setting panel is now open. */
    void onEditButtonClick(boolean panelOpen, String color, boolean allowEditSetting);
}
