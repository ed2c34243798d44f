package com.tencent.ilivesdk.messagefilterservice;

import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceAdapter;

public class MessageFilterService {
    public Object init(MessageFilterServiceAdapter arg0) { return null; }  // MessageFilterServiceBuilder.java:16
}
