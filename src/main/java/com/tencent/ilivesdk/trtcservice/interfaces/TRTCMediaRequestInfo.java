package com.tencent.ilivesdk.trtcservice.interfaces;

import com.tencent.ilivesdk.basemediaservice.interfaces.model.BaseMediaRequestInfo;

/**
 * The TRTC room a live enters: the base live info, plus the room's role (0 anchor), scene, the user's signature,
 * the stream id and business info, the SDK type, the sub room, free-flow, switch-room, content type and whether
 * the audience's mic starts muted.
 */
public class TRTCMediaRequestInfo extends BaseMediaRequestInfo {
    public int mSdkType;
    public int roleType;
    public int rtcScene;
    public String rtcUserSig;
    public String streamId;
    public String bussInfo;
    public long subRoomId;
    public boolean mIsFreeFlow;
    public String mFreeFlowSig;
    public boolean mSwitchRoom;
    public int mContentType;
    public boolean mute;
}
