package com.tencent.falco.utils;

import com.tencent.ilivesdk.trtcservice.sei.ChatRoomSeiInfo;

public class CommonSeiInfo {
    public String seiType;  // BaseChatRoomLogic.java:373
    public ChatRoomSeiInfo dataObject;  // BaseChatRoomLogic.java:374
}
