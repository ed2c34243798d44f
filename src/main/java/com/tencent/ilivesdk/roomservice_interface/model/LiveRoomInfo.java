package com.tencent.ilivesdk.roomservice_interface.model;

/**
 * A room: its ids, type, name and cover.
 */
public class LiveRoomInfo {
    public long roomId;
    public String programId = "";
    public int roomType;
    public String roomName;
    public String roomLogo;
    public boolean disableGift;
    public boolean isFreeFlow;
    public String freeFlowSig;
    public int mRoomGameType;
    /** The page of the goods the live sells. */
    public String goodsUrl;
}
