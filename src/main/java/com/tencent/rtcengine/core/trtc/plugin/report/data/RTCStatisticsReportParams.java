/*
 * Holds one round of measurements: app and system CPU, bytes sent and received, up and down loss,
 * round-trip time, a block count, a statistics start time, a report delay and two string blobs for
 * anchor and remote data. The common fields are included as well, and getParamsToMap flattens
 * everything into one string map by reflection.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

// 定时上报接口类
public class RTCStatisticsReportParams extends RTCCommonReportParams {
    /**
     * Only the name "TAG" matters to the map builder, which skips logging this unannotated field.
     */
    private static final String TAG = "RTCDisConnectRoomReportParams";

    /**
     * Map keys are used exactly as written and are case-sensitive, so these mixed-case keys differ
     * from the lower-case ones used elsewhere.
     */
    @ReportParam(key = "appCpu")
    private int mAppCpu;

    @ReportParam(key = "systemCpu")
    private int mSystemCpu;

    @ReportParam(key = "sendBytes")
    private long mSendBytes;

    @ReportParam(key = "receiveBytes")
    private long mReceiveBytes;

    @ReportParam(key = "upLoss")
    private int mUpLoss;

    @ReportParam(key = "downLoss")
    private int mDownLoss;

    @ReportParam(key = "rtt")
    private int mRTT;

    /**
     * The buffering count is reported under "blockcount".
     */
    @ReportParam(key = "blockcount")
    private int mBufferingCount;

    /**
     * Unlike the cost times in other reports, none of these numeric fields start at -1, so an
     * unset value is reported as "0".
     */
    @ReportParam(key = "statstarttime")
    private long mStatStartTimeMs;

    @ReportParam(key = "reportdelaytimems")
    private long mReportDelayTimeMs;

    /**
     * Free-form strings reported as given; when unset, they become null map values.
     */
    @ReportParam(key = "anchordata")
    private String mAnchorData;

    @ReportParam(key = "remotedata")
    private String mRemoteData;

    public String getAnchorData() {
        return mAnchorData;
    }

    public int getAppCpu() {
        return mAppCpu;
    }

    public int getBufferingCount() {
        return mBufferingCount;
    }

    public int getDownLoss() {
        return mDownLoss;
    }

    public Map<String, String> getParamsToMap() {
        // Names this class so the scan reads the common fields and the twelve statistics fields
        // from this instance.
        return getParamsToMapByName(RTCStatisticsReportParams.class.getName(), ReportParam.class, this);
    }

    public int getRTT() {
        return mRTT;
    }

    public long getReceiveBytes() {
        return mReceiveBytes;
    }

    public String getRemoteData() {
        return mRemoteData;
    }

    public long getReportDelayTimeMs() {
        return mReportDelayTimeMs;
    }

    public long getSendBytes() {
        return mSendBytes;
    }

    public long getStatStartTimeMs() {
        return  mStatStartTimeMs;
    }

    public int getSystemCpu() {
        return mSystemCpu;
    }

    public int getUpLoss() {
        return mUpLoss;
    }

    public void setAnchorData(String anchorData) {
        mAnchorData = anchorData;
    }

    public void setAppCpu(int appCpu) {
        mAppCpu = appCpu;
    }

    public void setBufferingCount(int bufferingCount) {
        mBufferingCount = bufferingCount;
    }

    public void setDownLoss(int downLoss) {
        mDownLoss = downLoss;
    }

    public void setRTT(int RTT) {
        mRTT = RTT;
    }

    public void setReceiveBytes(long receiveBytes) {
        mReceiveBytes = receiveBytes;
    }

    public void setRemoteData(String remoteData) {
        mRemoteData = remoteData;
    }

    public void setReportDelayTimeMs(long reportDelayTimeMs) {
        mReportDelayTimeMs = reportDelayTimeMs;
    }

    public void setSendBytes(long sendBytes) {
        mSendBytes = sendBytes;
    }

    public void setStatStartTimeMs(long statStartTimeMs) {
        mStatStartTimeMs = statStartTimeMs;
    }

    public void setSystemCpu(int systemCpu) {
        mSystemCpu = systemCpu;
    }

    public void setUpLoss(int upLoss) {
        mUpLoss = upLoss;
    }
}
