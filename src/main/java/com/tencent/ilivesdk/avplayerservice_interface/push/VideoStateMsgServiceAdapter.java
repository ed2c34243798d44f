/*
 * What the video state push service gets from its room: logger, push receiver, room id, room type
 * and program id.
 */
package com.tencent.ilivesdk.avplayerservice_interface.push;

import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;

public interface VideoStateMsgServiceAdapter {
    LogInterface getLogger();

    PushReceiver createPushReceiver();

    long getRoomId();

    int getRoomType();

    String getProgramId();
}
