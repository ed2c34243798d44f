package com.tencent.ilivesdk.linkmicserviceinterface;

import com.tencent.ilivesdk.linkmicavservice_interface.LinkMicAvServiceInterface;

import com.tencent.ilivesdk.linkmicbizserviceinterface.LinkMicBizServiceInterface;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface LinkMicServiceAdapter {
    LogInterface getLogger();  // LinkMicService.java:69
    LinkMicBizServiceInterface getBizService();  // LinkMicService.java:78
    LinkMicAvServiceInterface getAVService();  // LinkMicService.java:79
    boolean isAnchorRoom();  // LinkMicService.java:226
}
