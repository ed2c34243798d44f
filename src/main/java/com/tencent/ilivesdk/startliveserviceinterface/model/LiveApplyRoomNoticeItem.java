package com.tencent.ilivesdk.startliveserviceinterface.model;

import java.util.ArrayList;

public class LiveApplyRoomNoticeItem {
    public Object anchorUid;  // StartLiveDataServer.java:133
    public Object ext;  // StartLiveDataServer.java:134
    public String programId;  // StartLiveDataServer.java:135
    public Object roomLogo11;  // StartLiveDataServer.java:136
    public Object roomLogo11Time;  // StartLiveDataServer.java:137
    public Object roomLogo34;  // StartLiveDataServer.java:138
    public Object roomLogo34Time;  // StartLiveDataServer.java:139
    public Object roomLogo169;  // StartLiveDataServer.java:140
    public Object roomLogo169Time;  // StartLiveDataServer.java:141
    public Object roomPrompt;  // StartLiveDataServer.java:142
    public String roomTitle;  // StartLiveDataServer.java:143
    public Object roomPlayStartTime;  // StartLiveDataServer.java:144
    public Object roomPlayEndTime;  // StartLiveDataServer.java:145
    public ArrayList roomTags;  // StartLiveDataServer.java:147
}
