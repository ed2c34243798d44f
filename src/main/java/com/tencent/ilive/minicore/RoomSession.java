/*
 * Base for one room visit. Creating a session registers a new RoomEngine with MiniCore, and
 * destroy unregisters and tears it down. Subclasses implement entry and exit, using setRoomState
 * and the lifecycle helpers to notify the engine's observers. Lookups go through the room engine,
 * which falls back to the user and live scopes.
 */
package com.tencent.ilive.minicore;

import androidx.annotation.Nullable;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilivesdk.roomservice_interface.EnterExitRoomCallback;
import com.tencent.ilivesdk.roomservice_interface.model.EnterRoomInfo;
import com.tencent.minisdk.livecase.IBaseLiveCase;

public abstract  class RoomSession {
    public long roomId;

    public RoomEngine roomEngine;

    public RoomSession(long roomId, boolean isAnchorRoom) {
        this.roomId = roomId;
        // Requires MiniCore.init to have run. The engine is kept for the session's whole life.
        this.roomEngine = MiniCore.createRoomEngine(roomId, isAnchorRoom);
    }

    public long getRoomId() {
        return roomId;
    }

    /**
     * The field is not cleared, so the engine object remains reachable with emptied caches.
     */
    public void destroy() {
        if (roomEngine != null) {
            MiniCore.destroyRoom(roomEngine);
        }
    }

    @Nullable
    public <T extends ServiceBaseInterface> T getService(Class<T> serviceInterface) {
        return roomEngine.getService(serviceInterface);
    }

    public <T extends IBaseLiveCase> T getLiveCase(Class<T> liveCase) {
        return roomEngine.getLiveCase(liveCase);
    }

    /**
     * Stamps the room status with the current wall-clock time and the anchor or audience type.
     * Skipped silently when no status service exists.
     */
    public void setRoomState(boolean isAnchorRoom) {
        RoomStatusInterface roomStatusInterface = getService(RoomStatusInterface.class);
        if (roomStatusInterface != null) {
            roomStatusInterface.refreshStatus(System.currentTimeMillis(), isAnchorRoom ? RoomStatusInterface.LiveRoomType.ANCHOR : RoomStatusInterface.LiveRoomType.AUDIENCE);
        }
    }

    public void onEnterRoomLifeCycle() {
        if (roomEngine != null) {
            roomEngine.onEnterRoom();
        }
    }


    public void onExitRoomLifeCycle() {
        if (roomEngine != null) {
            roomEngine.onExitRoom();
        }
    }

    public abstract void enterRoom(EnterRoomInfo enterRoomInfo, EnterExitRoomCallback callback);
    public abstract void exitRoom(final EnterExitRoomCallback exitCallback);

}
