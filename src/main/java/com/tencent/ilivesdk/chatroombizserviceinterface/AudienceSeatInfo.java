package com.tencent.ilivesdk.chatroombizserviceinterface;

public class AudienceSeatInfo {
}
