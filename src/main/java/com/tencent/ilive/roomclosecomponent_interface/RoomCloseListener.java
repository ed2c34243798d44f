package com.tencent.ilive.roomclosecomponent_interface;

/** Hears the room's close button. */
public interface RoomCloseListener {
    void onCloseClick();
}
