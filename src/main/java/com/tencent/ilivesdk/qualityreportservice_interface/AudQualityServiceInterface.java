package com.tencent.ilivesdk.qualityreportservice_interface;

public interface AudQualityServiceInterface {
    void reportSendGiftStart(int arg0);  // GiftPanelCreateBuilder.java:341
    void reportSendGiftFail(int arg0, int arg1);  // GiftPanelCreateBuilder.java:387
    void reportSendGiftSuc(Object arg0);  // GiftPanelCreateBuilder.java:347
}
