package com.tencent.ilivesdk.startliveserviceinterface.model;

import java.util.ArrayList;

public class LiveApplyRoomInfo {
    public int uploadCodecType;  // StartLiveService.java:68
    public long roomId;  // StartLiveService.java:91
    public String roomName;  // StartLiveDataServer.java:112
    public String roomLogo;  // StartLiveDataServer.java:113
    public Object roomLogo169;  // StartLiveDataServer.java:114
    public Object roomLogo34;  // StartLiveDataServer.java:115
    public String programId;  // StartLiveDataServer.java:116
    public Object goodsNum;  // StartLiveDataServer.java:117
    public Object goodsUrl;  // StartLiveDataServer.java:118
    public int continueLiveStatus;  // StartLiveDataServer.java:119
    public Object isGift;  // StartLiveDataServer.java:122
    public String defaultRoomName;  // StartLiveDataServer.java:123
    public Object todayHasRoomNotice;  // StartLiveDataServer.java:124
    public ArrayList beginRoomNoticeItems;  // StartLiveDataServer.java:129
    public ArrayList tags;  // StartLiveDataServer.java:159
    public String roomPrepareNotify;  // StartLiveDataServer.java:178
}
