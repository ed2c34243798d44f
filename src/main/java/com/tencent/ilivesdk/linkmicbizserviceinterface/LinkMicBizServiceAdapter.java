/*
 * Supplies the link-mic business service with what it needs from its host: the anchor uid, login
 * and room status, a push receiver, the request channel and the logger.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;

public interface LinkMicBizServiceAdapter {
    long getAnchorUid();

    LoginServiceInterface getLoginInterface();

    RoomStatusInterface getRoomStatusInterface();

    PushReceiver createPushReceiver();

    ChannelInterface getChannelInterface();

    LogInterface getLogger();
}
