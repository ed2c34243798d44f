package com.tencent.ilivesdk.floatheartservice_interface;

public interface FloatHeartServiceAdapter {
}
