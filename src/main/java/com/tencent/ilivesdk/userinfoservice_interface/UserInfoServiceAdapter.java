package com.tencent.ilivesdk.userinfoservice_interface;

public interface UserInfoServiceAdapter {
}
