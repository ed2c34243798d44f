package com.tencent.ilivesdk.anchorrankservice_interface.model;

public class ServiceAnchorData {
    public Object rankDataList;  // AnchorRankService.java:115
}
