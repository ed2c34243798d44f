package com.tencent.ilivesdk.basemediaservice.interfaces.model;

public class BaseMediaRequestInfo {
    public long roomId;  // RoomCtrlRequest.java:80
    public Object mProgramId;  // MediaDataServer.java:315
    public byte[] roomSig;  // MediaDataServer.java:324
    public Object upstreamType;  // MediaDataServer.java:328
    public int width;  // MediaDataServer.java:334
    public int height;  // MediaDataServer.java:335
    public int mLiveType;  // MediaDataServer.java:350
    public long anchorUin;  // TRTCVideoStateAdapter.java:69
    public Object mRoomType;  // TRTCVideoStateAdapter.java:79
}
