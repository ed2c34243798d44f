package com.tencent.ilivesdk.messagefilterserviceinterface;

public interface MessageFilterServiceInterface {
}
