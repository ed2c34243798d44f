/*
 * A single object serves as all three reporter interfaces, and both getters return this. Each
 * report method builds a new quality task from the injected DataReportInterface, sets an act type
 * and key values, and sends it at once. Nothing is kept between calls, and the lifecycle methods
 * do nothing.
 */
package com.tencent.ilivesdk.qualityreportservice;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.AudQualityServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.QualityReportServiceInterface;
import com.tencent.ilivesdk.qualityreportservice_interface.VideoRateQualityReporter;

/**
 * The room's quality reports as quality records of the SDK's data report service: each gift send's start, success
 * and failure (the gift, the failure's code), and the anchor's video rate events (the room, the anchor, the user).
 */
public class QualityReportService implements QualityReportServiceInterface, AudQualityServiceInterface,
        VideoRateQualityReporter {
    /**
     * Must be non-null, since every report dereferences it.
     */
    private final DataReportInterface reporter;

    public QualityReportService(DataReportInterface reporter) {
        this.reporter = reporter;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public AudQualityServiceInterface getAudQualityReporter() {
        return this;
    }

    @Override
    public VideoRateQualityReporter getVideoRateQualityReporter() {
        return this;
    }

    @Override
    public void reportSendGiftStart(int giftId) {
        // zt_int1 carries the gift id in the start, success and failure reports, so the reports of
        // one gift can be matched.
        reporter.newQualityTask().setActType("sendGift").addKeyValue("zt_int1", giftId).send();
    }

    @Override
    public void reportSendGiftFail(int giftId, int errCode) {
        // reportSendGiftFail(5, 1001) sends act type sendGiftFailed with zt_int1 5 and zt_int2
        // 1001.
        reporter.newQualityTask().setActType("sendGiftFailed").addKeyValue("zt_int1", giftId)
                .addKeyValue("zt_int2", errCode).send();
    }

    @Override
    public void reportSendGiftSuc(int giftId) {
        reporter.newQualityTask().setActType("sendGiftSuc").addKeyValue("zt_int1", giftId).send();
    }

    @Override
    public void anchorStartNetDetect(long roomId, long anchorUid, long uid) {
        reportVideoRate("anchorStartNetDetect", roomId, anchorUid, uid);
    }

    @Override
    public void anchorCaton(long roomId, long anchorUid, long uid) {
        reportVideoRate("anchorCaton", roomId, anchorUid, uid);
    }

    @Override
    public void anchorNetDetectHigher(long roomId, long anchorUid, long uid) {
        reportVideoRate("anchorNetDetectHigher", roomId, anchorUid, uid);
    }

    @Override
    public void anchorAutoSwitchHigh(long roomId, long anchorUid, long uid) {
        reportVideoRate("anchorAutoSwitchHigh", roomId, anchorUid, uid);
    }

    @Override
    public void anchorSwitchLevel(long roomId, long anchorUid, long uid) {
        reportVideoRate("anchorSwitchLevel", roomId, anchorUid, uid);
    }

    /**
     * Shared by the five anchor events, whose method names become the act type. anchorCaton(1, 2,
     * 3) sends act type anchorCaton with roomid 1, anchor 2 and uid 3.
     */
    private void reportVideoRate(String event, long roomId, long anchorUid, long uid) {
        reporter.newQualityTask().setActType(event).addKeyValue("roomid", roomId).addKeyValue("anchor", anchorUid)
                .addKeyValue("uid", uid).send();
    }
}
