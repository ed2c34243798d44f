package com.tencent.falco.base.libapi.channel.helper;

import com.tencent.falco.base.libapi.channel.PushCallback;

public interface PushReceiver {
    PushReceiver init(int cmd, PushCallback callback);
    String toString();
    void unInit();
}
