package com.tencent.ilivesdk.livebroadcastserviceinterface.bean;

public class LiveWordComplianceResponse {
}
