package com.tencent.ilivesdk.chatroombizserviceinterface;

public interface SimpleCommonChatCallback {
    void onFail(int i, String s);
    void onSuccess();
}
