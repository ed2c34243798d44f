/*
 * Lists the panel entries that PanelStateChangeListener.onClickItem can report, plus ITEM_NONE.
 */
package com.tencent.ilive.accompanywatchcomponentinterface;

public enum PanelItem {
    // ITEM_NONE、ITEM_VIDEO_LIBRARY、ITEM_SCREEN_SWITCH、ITEM_CLOSE、ITEM_VOLUME
    ITEM_NONE, ITEM_VIDEO_LIBRARY, ITEM_SCREEN_SWITCH, ITEM_CLOSE, ITEM_VOLUME
}
