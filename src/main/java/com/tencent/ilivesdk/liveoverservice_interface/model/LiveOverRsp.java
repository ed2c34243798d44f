package com.tencent.ilivesdk.liveoverservice_interface.model;

public class LiveOverRsp {
}
