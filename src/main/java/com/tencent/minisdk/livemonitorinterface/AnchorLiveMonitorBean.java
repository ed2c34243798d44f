package com.tencent.minisdk.livemonitorinterface;

public class AnchorLiveMonitorBean {
    /** Takes the TRTC figures (CPU, loss, RTT, speeds) of another sample. */
    public void cloneTRTCkData(AnchorLiveMonitorBean other) {
        appCpuUsage = other.appCpuUsage;
        sysCpuUsage = other.sysCpuUsage;
        trtcUpLoss = other.trtcUpLoss;
        trtcDownLoss = other.trtcDownLoss;
        trtcRTT = other.trtcRTT;
        trtcTXSpeed = other.trtcTXSpeed;
        speedTXType = other.speedTXType;
        trtcRXSpeed = other.trtcRXSpeed;
        speedRXType = other.speedRXType;
    }
    public Object appCpuUsage;  // AnchorLiveMonitorLiveCaseImpl.java:133
    public Object sysCpuUsage;  // AnchorLiveMonitorLiveCaseImpl.java:134
    public int trtcUpLoss;  // AnchorLiveMonitorLiveCaseImpl.java:140
    public int trtcDownLoss;  // AnchorLiveMonitorLiveCaseImpl.java:141
    public int trtcRTT;  // AnchorLiveMonitorLiveCaseImpl.java:142
    public float trtcTXSpeed;  // AnchorLiveMonitorLiveCaseImpl.java:146
    public int speedTXType;  // AnchorLiveMonitorLiveCaseImpl.java:147
    public float trtcRXSpeed;  // AnchorLiveMonitorLiveCaseImpl.java:152
    public int speedRXType;  // AnchorLiveMonitorLiveCaseImpl.java:153
    public long liveTime;  // AnchorLiveMonitorLiveCaseImpl.java:199
}
