/*
 * Input for startLive, filled in by the caller. Each of the three logo strings has a paired time,
 * the two booleans default to false, and tags stays null unless set.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

import java.util.List;

public class StartLiveInfo {
    public long roomId;
    public String programId;
    public String source;
    public String machine;
    public String roomName;
    public String lng;
    public String lat;
    public String city;
    public String phoneModel;
    public boolean isOpenGift;
    public boolean logoEdited;
    public String roomLogo;
    public long roomLogoTime;
    public String roomLogo_3_4;
    public long roomLogo_3_4_Time;
    public String roomLogo_16_9;
    public long roomLogo_16_9_Time;
    public List<RoomTagElement> tags;
}
