package com.tencent.ilivesdk.linkmicbizserviceinterface;

public interface CancelLinkMicCallback {
}
