package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface ChatRoomBizServiceAdapter {
}
