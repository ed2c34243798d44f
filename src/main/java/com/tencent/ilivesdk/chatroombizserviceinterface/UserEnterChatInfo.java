package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * What entering a live's TRTC room takes, as the backend hands it: the user's signature, the stream id and the
 * business info.
 */
public class UserEnterChatInfo {
    public String sig;
    public String streamId;
    public String bussInfo;
}
