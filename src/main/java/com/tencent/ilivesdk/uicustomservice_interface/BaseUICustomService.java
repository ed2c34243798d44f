package com.tencent.ilivesdk.uicustomservice_interface;

public interface BaseUICustomService {
    void customUI();
}
