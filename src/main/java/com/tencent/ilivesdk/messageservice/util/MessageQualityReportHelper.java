package com.tencent.ilivesdk.messageservice.util;

import com.tencent.ilivesdk.messageservice_interface.model.MessageData;

public class MessageQualityReportHelper {
    public void reportSendMessageEnd(int arg0, MessageData arg1) {}  // MessageService.java:395
    public void getNtpCurrentTimeExtData() {}  // MessageService.java:447
    public void reportMessageReceived(MessageData arg0) {}  // MessageService.java:529
}
