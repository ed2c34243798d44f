package com.tencent.falco.base.libapi.channel.helper;

import com.tencent.falco.base.libapi.channel.PushCallback;

/**
 * Receives the room pushes of one command until unInit.
 */
public interface PushReceiver {
    PushReceiver init(int cmd, PushCallback callback);

    void unInit();
}
