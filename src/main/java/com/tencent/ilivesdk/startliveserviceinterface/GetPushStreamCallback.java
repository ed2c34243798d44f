package com.tencent.ilivesdk.startliveserviceinterface;

public interface GetPushStreamCallback {
}
