package com.tencent.ilivesdk.messageservice.util;

public class MessageQualityReportHelper {
}
