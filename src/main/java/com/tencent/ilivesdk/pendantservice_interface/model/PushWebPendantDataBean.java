package com.tencent.ilivesdk.pendantservice_interface.model;

public class PushWebPendantDataBean {
    public Object viewId;  // BasePendantModule.java:462
    public Object webData;  // BasePendantModule.java:463
}
