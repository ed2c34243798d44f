/*
 * Carries the result code, separate video and audio cost times and start and end times, on top of
 * the common report data. getParamsToMap turns all annotated fields, inherited ones included, into
 * one string map for sending.
 */
package com.tencent.rtcengine.core.trtc.plugin.report.data;

import java.util.Map;

// startPush接口上报类
public class RTCStartPushReportParams extends RTCCommonReportParams {
    private static final String TAG = "RTCStartPushReportParams";

    @ReportParam(key = "code")
    private String mStartPushResult;

    /**
     * Video and audio costs start at -1 and are reported as "-1" until set, while unset start and
     * end times are reported as "0".
     */
    @ReportParam(key = "videocosttime")
    private long mStartPushVCostTime = -1;

    @ReportParam(key = "audiocosttime")
    private long mStartPushACostTime = -1;

    @ReportParam(key = "stime")
    private long mStartPushStartTime;

    @ReportParam(key = "etime")
    private long mStartPushEndTime;

    public Map<String, String> getParamsToMap() {
        // The superclass pass reads the common fields from this, and the class pass reads the five
        // fields above, all from this same instance.
        return getParamsToMapByName(RTCStartPushReportParams.class.getName(), ReportParam.class, this);
    }

    public long getStartPushACostTime() {
        return mStartPushACostTime;
    }

    public long getStartPushEndTime() {
        return mStartPushEndTime;
    }

    public String getStartPushResult() {
        return mStartPushResult;
    }

    public long getStartPushStartTime() {
        return mStartPushStartTime;
    }

    public long getStartPushVCostTime() {
        return mStartPushVCostTime;
    }

    public void setStartPushACostTime(long startPushACostTime) {
        mStartPushACostTime = startPushACostTime;
    }

    public void setStartPushEndTime(long startPushEndTime) {
        mStartPushEndTime = startPushEndTime;
    }

    public void setStartPushResult(String startPushResult) {
        mStartPushResult = startPushResult;
    }

    public void setStartPushStartTime(long startPushStartTime) {
        mStartPushStartTime = startPushStartTime;
    }

    public void setStartPushVCostTime(long startPushVCostTime) {
        mStartPushVCostTime = startPushVCostTime;
    }
}
