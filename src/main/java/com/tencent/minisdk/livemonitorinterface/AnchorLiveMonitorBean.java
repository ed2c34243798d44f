package com.tencent.minisdk.livemonitorinterface;

public class AnchorLiveMonitorBean {
    public void cloneTRTCkData(AnchorLiveMonitorBean arg0) {}  // AnchorLiveMonitorLiveCaseImpl.java:122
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
