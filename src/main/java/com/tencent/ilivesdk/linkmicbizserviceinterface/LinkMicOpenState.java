package com.tencent.ilivesdk.linkmicbizserviceinterface;

public class LinkMicOpenState {
}
