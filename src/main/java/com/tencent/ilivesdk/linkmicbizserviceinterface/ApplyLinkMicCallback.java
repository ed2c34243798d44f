package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface ApplyLinkMicCallback {
}
