package com.tencent.ilivesdk.giftservice_interface.model;

public class TabInfo {
    public long type;  // GiftPanelCreateBuilder.java:452
    public String name;  // GiftPanelCreateBuilder.java:453
}
