package com.tencent.ilive.popupcomponent_interface;

/**
 * Where showPopup opens the menu: along the bottom of the room (portrait) or its right side (landscape).
 */
public enum PopupStyle {
    PORTRAIT,
    LANDSCAPE
}
