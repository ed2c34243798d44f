package com.tencent.ilivesdk.messageservice_interface;

public interface MessageServiceAdapter {
}
