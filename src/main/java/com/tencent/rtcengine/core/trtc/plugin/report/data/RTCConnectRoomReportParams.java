/*
 * Adds the remote user, result code, three cost times and start and end times to the common report
 * data. getParamsToMap flattens these together with the inherited fields into one string map
 * through the base class's reflective scan.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

public class RTCConnectRoomReportParams extends RTCCommonReportParams {

    private static final String TAG = "RTCConnectRoomReportParams";

    @ReportParam(key = "remoteuserid")
    private String mConnectRoomRemoteUserId;

    @ReportParam(key = "code")
    private String mConnectRoomResult;

    /**
     * Cost times start at -1, so an unset one is reported as "-1", while unset stime and etime are
     * reported as "0" and unset strings as null.
     */
    @ReportParam(key = "costtime")
    private long mConnectRoomCostTime = -1;

    @ReportParam(key = "videocosttime")
    private long mConnectRoomVideoCostTime = -1;

    @ReportParam(key = "audiocosttime")
    private long mConnectRoomAudioCostTime = -1;

    @ReportParam(key = "stime")
    private long mConnectRoomStartTime;

    @ReportParam(key = "etime")
    private long mConnectRoomEndTime;

    public long getConnectRoomAudioCostTime() {
        return mConnectRoomAudioCostTime;
    }

    public long getConnectRoomCostTime() {
        return mConnectRoomCostTime;
    }

    public long getConnectRoomEndTime() {
        return mConnectRoomEndTime;
    }

    public String getConnectRoomRemoteUserId() {
        return mConnectRoomRemoteUserId;
    }

    public String getConnectRoomResult() {
        return mConnectRoomResult;
    }

    public long getConnectRoomStartTime() {
        return mConnectRoomStartTime;
    }

    public long getConnectRoomVideoCostTime() {
        return mConnectRoomVideoCostTime;
    }

    public Map<String, String> getParamsToMap() {
        // Passing this class's own name makes the superclass pass hit RTCCommonReportParams;
        // passing this makes both passes read this same instance.
        return getParamsToMapByName(RTCConnectRoomReportParams.class.getName(), ReportParam.class, this);
    }

    public void setConnectRoomAudioCostTime(long connectRoomAudioCostTime) {
        mConnectRoomAudioCostTime = connectRoomAudioCostTime;
    }

    public void setConnectRoomCostTime(long connectRoomCostTime) {
        mConnectRoomCostTime = connectRoomCostTime;
    }

    public void setConnectRoomEndTime(long connectRoomEndTime) {
        mConnectRoomEndTime = connectRoomEndTime;
    }

    /**
     * Stores the value reported under "remoteuserid", the same field that
     * getConnectRoomRemoteUserId returns.
     */
    public void setConnectRoomOtherId(String connectRoomRemoteUserId) {
        mConnectRoomRemoteUserId = connectRoomRemoteUserId;
    }

    public void setConnectRoomResult(String connectRoomResult) {
        mConnectRoomResult = connectRoomResult;
    }

    public void setConnectRoomStartTime(long connectRoomStartTime) {
        mConnectRoomStartTime = connectRoomStartTime;
    }

    public void setConnectRoomVideoCostTime(long connectRoomVideoCostTime) {
        mConnectRoomVideoCostTime = connectRoomVideoCostTime;
    }
}
