package com.tencent.minisdk.roomlifecycle;

/**
 * Told when the room of its owner is entered and left.
 */
public interface RoomLifeCycle {
    void onEnterRoom();

    void onExitRoom();
}
