package com.tencent.ilivesdk.floatheartservice_interface.model;

/** Hearts of one type: how many arrived, or were clicked. */
public class FloatHeartMessage {
    public int floatHeartType;
    public int floatHeartCount;
}
