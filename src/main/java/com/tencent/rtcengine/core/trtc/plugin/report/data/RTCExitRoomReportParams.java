/*
 * Report data for leaving a room, made up of a result code, a start time, an exit time and a cost
 * time, plus the common fields. getParamsToMap flattens them into one string map by reflection.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

public class RTCExitRoomReportParams extends RTCCommonReportParams {
    private static final String TAG = "RTCExitRoomReportParams";

    @ReportParam(key = "code")
    private String mExitRoomResult;

    /**
     * Reported under "stime" as the start of the span, paired with mExitRoomTime under "etime".
     */
    @ReportParam(key = "stime")
    private long mEnterRoomStartTime;

    @ReportParam(key = "etime")
    private long mExitRoomTime;

    /**
     * Starts at -1, so the map shows "-1" until setRoomCostTime is called.
     */
    @ReportParam(key = "costtime")
    private long mRoomCostTime = -1;

    public long getEnterRoomStartTime() {
        return mEnterRoomStartTime;
    }

    public String getExitRoomResult() {
        return mExitRoomResult;
    }

    public long getExitRoomTime() {
        return mExitRoomTime;
    }

    public Map<String, String> getParamsToMap() {
        // Builds the map from the inherited common fields and these four annotated fields.
        return getParamsToMapByName(RTCExitRoomReportParams.class.getName(), ReportParam.class, this);
    }

    public long getRoomCostTime() {
        return mRoomCostTime;
    }

    public void setEnterRoomStartTime(long enterRoomStartTime) {
        mEnterRoomStartTime = enterRoomStartTime;
    }

    public void setExitRoomResult(String exitRoomResult) {
        mExitRoomResult = exitRoomResult;
    }

    public void setExitRoomTime(long exitRoomTime) {
        mExitRoomTime = exitRoomTime;
    }

    public void setRoomCostTime(long roomCostTime) {
        mRoomCostTime = roomCostTime;
    }
}
