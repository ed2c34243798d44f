/*
 * Contract for a room-description input: adapter setup, change-listener registration, and setting
 * its text with or without a hint.
 */
package com.tencent.ilive.roomdesccomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface RoomDescComponent extends UIOuter{

    void init(RoomDescComponentAdapter adapter);

    void setOnRoomDescChangedListener(OnRoomDescChangeListener listener);

    //输入框中显示默认的title
    void setRoomDesc(String title, String hint);

    void setRoomDesc(String title);
}
