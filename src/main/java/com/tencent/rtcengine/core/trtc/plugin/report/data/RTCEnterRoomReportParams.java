/*
 * Report data for entering a room: result code, cost time and start and end times, added to the
 * common fields. getParamsToMap returns them and the inherited values as one string map.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

public class RTCEnterRoomReportParams extends RTCCommonReportParams {
    private static final String TAG = "RTCEnterRoomReportParams";

    @ReportParam(key = "code")
    private String mEnterRoomResult;

    /**
     * Defaults to -1, so an unset cost is reported as "-1", while unset stime and etime are
     * reported as "0".
     */
    @ReportParam(key = "costtime")
    private long mEnterRoomCostTime = -1;

    @ReportParam(key = "stime")
    private long mEnterRoomStartTime;

    @ReportParam(key = "etime")
    private long mEnterRoomEndTime;

    public long getEnterRoomCostTime() {
        return mEnterRoomCostTime;
    }

    public long getEnterRoomEndTime() {
        return mEnterRoomEndTime;
    }

    public String getEnterRoomResult() {
        return mEnterRoomResult;
    }

    public long getEnterRoomStartTime() {
        return mEnterRoomStartTime;
    }

    public Map<String, String> getParamsToMap() {
        // Both reflective passes read this object, so the common fields must be set on it, for
        // example through copy, before the map is built.
        return getParamsToMapByName(RTCEnterRoomReportParams.class.getName(), ReportParam.class, this);
    }

    public void setEnterRoomCostTime(long enterRoomCostTime) {
        mEnterRoomCostTime = enterRoomCostTime;
    }

    public void setEnterRoomEndTime(long enterRoomEndTime) {
        mEnterRoomEndTime = enterRoomEndTime;
    }

    public void setEnterRoomResult(String enterRoomResult) {
        mEnterRoomResult = enterRoomResult;
    }

    public void setEnterRoomStartTime(long enterRoomStartTime) {
        mEnterRoomStartTime = enterRoomStartTime;
    }
}
