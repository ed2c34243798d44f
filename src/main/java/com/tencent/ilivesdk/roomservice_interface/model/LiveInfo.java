package com.tencent.ilivesdk.roomservice_interface.model;

/**
 * The room that is entered: room, anchor, and what the audience plays.
 */
public class LiveInfo {
    public LiveRoomInfo roomInfo = new LiveRoomInfo();
    public LiveAnchorInfo anchorInfo = new LiveAnchorInfo();
    public LiveWatchMediaInfo watchMediaInfo = new LiveWatchMediaInfo();
}
