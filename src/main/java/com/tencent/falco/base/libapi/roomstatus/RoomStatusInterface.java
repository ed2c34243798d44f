package com.tencent.falco.base.libapi.roomstatus;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The state of the room the user is in: its kind, session, the anchor's live mode, and the common values
 * every report of the room carries.
 */
public interface RoomStatusInterface extends ServiceBaseInterface {
    enum LiveRoomType {
        ANCHOR,
        AUDIENCE
    }

    enum AnchorLiveMode {
        NORMAL,
        LINK_MIC,
        CHAT_ROOM,
        ACCOMPANY
    }

    enum LiveLinkStatus {
        LIVENORMAL,
        LIVESUSPEND
    }

    /**
     * A new room session, started at the given time, of the given kind; the common values are cleared.
     */
    void refreshStatus(long time, LiveRoomType roomType);

    LiveRoomType getLiveRoomType();

    /**
     * 1 for an anchor's room, 2 for an audience's, 0 before refreshStatus.
     */
    int getLiveEntityType();

    String getRoomSessionId();

    void putRoomCommonInfo(String key, String value);

    String getRoomCommonInfo(String key);

    void setAnchorLiveMode(AnchorLiveMode mode);

    AnchorLiveMode getAnchorLiveMode();

    void setLiveLinkStatus(LiveLinkStatus status);

    LiveLinkStatus getLiveLinkStatus();
}
