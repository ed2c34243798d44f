package com.tencent.ilivesdk.linkmicavservice_interface;

public class LinkMicAvInfo {
    public Long uid;  // TRTCLinkMicAvService.java:79
    public long roomId;  // TRTCLinkMicAvService.java:98
    public Object linkMicType;  // LinkMicService.java:379
    public Object anchorUid;  // AnchorLinkMicAVModule.java:478
    public Object businessUid;  // AnchorLinkMicAVModule.java:490
    public Object linkMicSig;  // AnchorLinkMicAVModule.java:491
    public Object isMute;  // AnchorLinkMicAVModule.java:494
}
