/*
 * Plain holder passed back through StartLiveApplyCallback. Its fields are public and unchecked,
 * and both list fields stay null until something assigns them, so readers must check them before
 * use.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

import java.util.ArrayList;

/**
 * The anchor's room as the prepare request answers it.
 */
public class LiveApplyRoomInfo {
    public int uploadCodecType;
    public long roomId;
    public String roomName;
    public String roomLogo;
    public String roomLogo169;
    public String roomLogo34;
    public String programId;
    public int goodsNum;
    public String goodsUrl;
    public int continueLiveStatus;
    public boolean isGift;
    public String defaultRoomName;
    public boolean todayHasRoomNotice;
    public ArrayList<LiveApplyRoomNoticeItem> beginRoomNoticeItems;
    public ArrayList<RoomTagElement> tags;
    public String roomPrepareNotify;
}
