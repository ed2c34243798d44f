/*
 * Lets a room life cycle observer be registered with its owner.
 */
package com.tencent.minisdk.roomlifecycle;

public interface RoomLifeCycleOwner {
    void registerObserver(RoomLifeCycle roomLifeCycle);
}
