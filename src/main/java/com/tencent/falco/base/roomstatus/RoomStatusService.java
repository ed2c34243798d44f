/*
 * Holds the state of one room session in memory. refreshStatus starts a new session: it clears the
 * shared key-value info, stores the room type, derives the session id from the given time, and
 * resets anchor mode and link status to their defaults. The other methods read or set single
 * fields, and the entity type is derived from the room type. Fields are volatile and the map is
 * concurrent, so a write on one thread is seen by reads on others.
 */
package com.tencent.falco.base.roomstatus;

import android.content.Context;

import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the state of the current room session.
 */
public class RoomStatusService implements RoomStatusInterface {
    private final Map<String, String> commonInfo = new ConcurrentHashMap<>();
    private volatile LiveRoomType liveRoomType;
    private volatile String roomSessionId = "";
    private volatile AnchorLiveMode anchorLiveMode = AnchorLiveMode.NORMAL;
    private volatile LiveLinkStatus liveLinkStatus = LiveLinkStatus.LIVENORMAL;

    @Override
    public void refreshStatus(long time, LiveRoomType roomType) {
        commonInfo.clear();
        liveRoomType = roomType;
        // The id is the time written in decimal, e.g. 1234 gives "1234".
        roomSessionId = String.valueOf(time);
        anchorLiveMode = AnchorLiveMode.NORMAL;
        liveLinkStatus = LiveLinkStatus.LIVENORMAL;
    }

    @Override
    public LiveRoomType getLiveRoomType() {
        return liveRoomType;
    }

    @Override
    public int getLiveEntityType() {
        // Gives 0 before the first refresh (or after a null type), 1 for ANCHOR, and 2 for any
        // other type.
        if (liveRoomType == null) {
            return 0;
        }
        return liveRoomType == LiveRoomType.ANCHOR ? 1 : 2;
    }

    @Override
    public String getRoomSessionId() {
        return roomSessionId;
    }

    /**
     * A null value removes the key.
     */
    @Override
    public void putRoomCommonInfo(String key, String value) {
        // ConcurrentHashMap rejects null keys and values, so both are filtered here.
        if (key == null) {
            return;
        }
        if (value == null) {
            commonInfo.remove(key);
        } else {
            commonInfo.put(key, value);
        }
    }

    /**
     * "" for a key never put.
     */
    @Override
    public String getRoomCommonInfo(String key) {
        String value = key == null ? null : commonInfo.get(key);
        return value == null ? "" : value;
    }

    @Override
    public void setAnchorLiveMode(AnchorLiveMode mode) {
        anchorLiveMode = mode;
    }

    @Override
    public AnchorLiveMode getAnchorLiveMode() {
        return anchorLiveMode;
    }

    @Override
    public void setLiveLinkStatus(LiveLinkStatus status) {
        liveLinkStatus = status;
    }

    @Override
    public LiveLinkStatus getLiveLinkStatus() {
        return liveLinkStatus;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        // Only the info map is cleared; type, id, mode and link status keep their last values.
        commonInfo.clear();
    }
}
