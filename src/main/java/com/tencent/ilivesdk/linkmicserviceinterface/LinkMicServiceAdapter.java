/*
 * What the link-mic service takes from its room: the logger, the business and AV services it sits
 * over, and whether the room is the anchor's.
 */
package com.tencent.ilivesdk.linkmicserviceinterface;

import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface LinkMicServiceAdapter {
    LogInterface getLogger();
    LinkMicBizServiceInterface getBizService();
    LinkMicAvServiceInterface getAVService();
    boolean isAnchorRoom();
}
