package com.tencent.ilive.popupcomponent_interface;

/**
 * What the room gives its popup menu (nothing the menu reads yet).
 */
public interface PopupComponentAdapter {
}
