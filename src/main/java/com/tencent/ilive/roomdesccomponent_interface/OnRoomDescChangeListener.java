package com.tencent.ilive.roomdesccomponent_interface;

/** Written from its implementations (RoomDescModule). */
public interface OnRoomDescChangeListener {
    void OnRoomDescChanged(String desc);
}
