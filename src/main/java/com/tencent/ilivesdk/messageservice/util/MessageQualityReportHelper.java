package com.tencent.ilivesdk.messageservice.util;

import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.protobuf.iliveWordSvr.nano.ExtData;

import java.nio.charset.StandardCharsets;

/**
 * Chat delivery quality: each line sent carries its send time (ext data 101), from which a receiver can tell
 * the delay. The SDK's quality service has no chat reporter, so the sending and receiving ends report nothing.
 */
public class MessageQualityReportHelper {
    static final int EXT_ID_SEND_TIME = 101;

    public MessageQualityReportHelper(QualityReportServiceInterface qualityReportService) {
    }

    public ExtData getNtpCurrentTimeExtData() {
        ExtData extData = new ExtData();
        extData.id = EXT_ID_SEND_TIME;
        extData.value = String.valueOf(System.currentTimeMillis()).getBytes(StandardCharsets.UTF_8);
        return extData;
    }

    public void reportSendMessageEnd(int resultCode, MessageData messageData) {
    }

    public void reportMessageReceived(MessageData messageData) {
    }
}
