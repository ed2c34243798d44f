package com.tencent.ilivesdk.linkmicavservice_interface;

public interface LinkMicAvServiceAdapter {
    boolean getLog();  // TRTCLinkMicAvService.java:30
}
