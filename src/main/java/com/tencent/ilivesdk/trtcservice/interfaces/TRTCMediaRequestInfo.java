package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCMediaRequestInfo {
    public Object mSdkType;  // TRTCRoomCtrlService.java:315
    public long anchorUin;  // TRTCRoomCtrlService.java:337
    public long roomId;  // TRTCRoomCtrlService.java:338
    public Object bussInfo;  // TRTCRoomCtrlService.java:475
    public Object streamId;  // TRTCRoomCtrlService.java:480
    public Object rtcScene;  // TRTCRoomCtrlService.java:480
    public Object rtcUserSig;  // TRTCRoomCtrlService.java:480
    public Object roleType;  // TRTCRoomCtrlService.java:479
    public int mLiveType;  // TRTCAudienceRoomCtrlService.java:259
    public Object mute;  // TRTCAudienceRoomCtrlService.java:264
    public Object subRoomId;  // AudienceChatRoomLogic.java:402
    public Object mProgramId;  // TRTCScreenCapModule.java:238
    public Object mRoomType;  // TRTCScreenCapModule.java:240
    public Object mIsFreeFlow;  // TRTCScreenCapModule.java:241
    public Object mFreeFlowSig;  // TRTCScreenCapModule.java:242
    public Object mSwitchRoom;  // TRTCScreenCapModule.java:243
    public Object mContentType;  // TRTCScreenCapModule.java:244
    public int upstreamType;  // TRTCScreenCapModule.java:252
}
