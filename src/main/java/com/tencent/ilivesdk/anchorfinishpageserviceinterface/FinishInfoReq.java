package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

public class FinishInfoReq {
    public Object anchorUid;  // AnchorFinishPageService.java:38
    public String programId;  // AnchorFinishPageService.java:37
}
