/*
 * Plain holder for one announced live, listed in LiveApplyRoomInfo.beginRoomNoticeItems. Each of
 * the three logo strings has a paired time field, and roomTags stays null until assigned.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

import java.util.ArrayList;

/**
 * A live the anchor announced ahead.
 */
public class LiveApplyRoomNoticeItem {
    public long anchorUid;
    public String ext;
    public String programId;
    public String roomLogo11;
    public long roomLogo11Time;
    public String roomLogo34;
    public long roomLogo34Time;
    public String roomLogo169;
    public long roomLogo169Time;
    public String roomPrompt;
    public String roomTitle;
    public long roomPlayStartTime;
    public long roomPlayEndTime;
    public ArrayList<LiveApplyRoomTag> roomTags;
}
