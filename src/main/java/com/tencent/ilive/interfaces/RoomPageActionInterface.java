/*
 * Host actions a room page can invoke: finish, orientation change, floating-window click handling
 * and scroll-edge events.
 */
package com.tencent.ilive.interfaces;

import com.tencent.ilivesdk.roomswitchservice_interface.SwitchRoomInfo;

public interface RoomPageActionInterface {
    void finish();

    void setRequestedOrientation(boolean toBeLandscape);

    boolean onFloatWindowClick(Runnable run, SwitchRoomInfo pipRoomInfo);

    void onScrollTopOrBottom(int state);
}
