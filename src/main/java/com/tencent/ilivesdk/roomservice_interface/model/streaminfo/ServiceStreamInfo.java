package com.tencent.ilivesdk.roomservice_interface.model.streaminfo;

public class ServiceStreamInfo {
}
