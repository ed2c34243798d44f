package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface LinkMicBizServiceAdapter {
}
