package com.tencent.ilivesdk.supervisionservice_interface.model;

public class AdminReason {
    public Object id;  // BaseSupervisionMenuModule.java:85
    public Object desc;  // BaseSupervisionMenuModule.java:85
}
