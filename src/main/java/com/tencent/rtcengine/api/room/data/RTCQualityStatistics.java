package com.tencent.rtcengine.api.room.data;

public class RTCQualityStatistics {
    public long networkStatistics;  // TRTCRoomCtrlService.java:555
    public RTCQualityStatistics.RTCCommonStatistics commonStatistics;  // AnchorLiveMonitorLiveCaseImpl.java:131
    public Object localStatistics;  // RTCRoomCtrl.java:713
    public Object remoteStatistics;  // RTCRoomCtrl.java:714
}
