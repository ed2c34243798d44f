/*
 * The backend's verdict on sticker words: a compliance flag and a message.
 */
package com.tencent.ilivesdk.livebroadcastserviceinterface.bean;

public class LiveWordComplianceResponse {
    public boolean hasCompliance;
    public String msg;
}
