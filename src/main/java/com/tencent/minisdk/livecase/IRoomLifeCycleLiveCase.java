/*
 * Live case tied to the room lifecycle: isRoomVisible turns true on onEnterRoom and false on
 * onExitRoom, so subclasses that call super can check whether the room is active.
 */
package com.tencent.minisdk.livecase;

import android.content.Context;

import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.minisdk.roomlifecycle.RoomLifeCycle;

public abstract class IRoomLifeCycleLiveCase extends IBaseLiveCase implements RoomLifeCycle {

    public IRoomLifeCycleLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * Stays false until the first onEnterRoom.
     */
    public boolean isRoomVisible = false;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
    }

    @Override
    public void onEnterRoom() {
        isRoomVisible = true;
    }

    @Override
    public void onExitRoom() {
        isRoomVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
