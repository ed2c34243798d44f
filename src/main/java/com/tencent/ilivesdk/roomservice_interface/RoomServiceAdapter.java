/*
 * Gives RoomService, through its constructor, a logger, app info for the anchor's identity, and
 * the channel.
 */
package com.tencent.ilivesdk.roomservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;

import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface RoomServiceAdapter {
    LogInterface getLogger();
    AppGeneralInfoService getAppInfo();
    ChannelInterface getChannel();
}
