/*
 * Holds one sample of the anchor's live monitoring: app and system CPU usage, TRTC up and down
 * loss, round trip time, and send and receive speeds with their types, plus the live time.
 */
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
    public Object appCpuUsage;
    public Object sysCpuUsage;
    public int trtcUpLoss;
    public int trtcDownLoss;
    public int trtcRTT;
    public float trtcTXSpeed;
    public int speedTXType;
    public float trtcRXSpeed;
    public int speedRXType;
    /**
     * cloneTRTCkData does not copy this, so a sample filled from another keeps its own live time.
     */
    public long liveTime;
}
