/*
 * Report data for leaving a connection: result code, cost time and start and end times, on top of
 * the common fields. getParamsToMap merges both sets into one string map keyed by each field's
 * ReportParam key.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

public class RTCDisConnectRoomReportParams extends RTCCommonReportParams {
    private static final String TAG = "RTCDisConnectRoomReportParams";

    @ReportParam(key = "code")
    private String mDisConnectRoomResult;

    /**
     * Starts at -1, so an unset cost time is reported as "-1"; the time fields default to 0 and
     * are reported as "0".
     */
    @ReportParam(key = "costtime")
    private long mDisConnectRoomCostTime = -1;

    @ReportParam(key = "stime")
    private long mDisConnectRoomStartTime;

    @ReportParam(key = "etime")
    private long mDisConnectRoomEndTime;

    public long getDisConnectRoomCostTime() {
        return mDisConnectRoomCostTime;
    }

    public long getDisConnectRoomEndTime() {
        return mDisConnectRoomEndTime;
    }

    public String getDisConnectRoomResult() {
        return mDisConnectRoomResult;
    }

    public long getDisConnectRoomStartTime() {
        return mDisConnectRoomStartTime;
    }

    public Map<String, String> getParamsToMap() {
        // Names this class so the reflective scan reads the common fields from the superclass and
        // these four from this instance.
        return getParamsToMapByName(RTCDisConnectRoomReportParams.class.getName(), ReportParam.class, this);
    }

    public void setDisConnectRoomCostTime(long disConnectRoomCostTime) {
        mDisConnectRoomCostTime = disConnectRoomCostTime;
    }

    public void setDisConnectRoomEndTime(long disConnectRoomEndTime) {
        mDisConnectRoomEndTime = disConnectRoomEndTime;
    }

    public void setDisConnectRoomResult(String disConnectRoomResult) {
        mDisConnectRoomResult = disConnectRoomResult;
    }

    public void setDisConnectRoomStartTime(long disConnectRoomStartTime) {
        mDisConnectRoomStartTime = disConnectRoomStartTime;
    }
}
