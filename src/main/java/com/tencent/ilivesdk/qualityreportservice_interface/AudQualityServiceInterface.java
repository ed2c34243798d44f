/*
 * Reports the three stages of an audience gift send by gift id; a failure also carries an error
 * code.
 */
package com.tencent.ilivesdk.qualityreportservice_interface;

public interface AudQualityServiceInterface {
    void reportSendGiftStart(int giftId);

    void reportSendGiftFail(int giftId, int errCode);

    void reportSendGiftSuc(int giftId);
}
