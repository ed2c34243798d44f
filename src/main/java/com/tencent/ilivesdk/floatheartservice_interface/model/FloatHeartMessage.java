package com.tencent.ilivesdk.floatheartservice_interface.model;

public class FloatHeartMessage {
}
