package com.tencent.ilivesdk.livestateservice_interface.model;

public class ShutLiveInfo {
}
