package com.tencent.ilivesdk.floatheartservice_interface.model;

public class FloatHeartMessage {
    public Object floatHeartType;  // FloatHeartService.java:224
    public Object floatHeartCount;  // FloatHeartService.java:225
}
