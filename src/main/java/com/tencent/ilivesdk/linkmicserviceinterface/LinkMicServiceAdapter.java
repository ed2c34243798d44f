package com.tencent.ilivesdk.linkmicserviceinterface;

public interface LinkMicServiceAdapter {
}
