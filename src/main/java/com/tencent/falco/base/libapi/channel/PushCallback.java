/*
 * Receives one room push: its event id, body bytes and MsgExtInfo.
 */
package com.tencent.falco.base.libapi.channel;

import com.tencent.falco.base.libapi.channel.helper.MsgExtInfo;

public interface PushCallback {
    void onRecv(int eventId, byte[] data, MsgExtInfo extInfo);
}
