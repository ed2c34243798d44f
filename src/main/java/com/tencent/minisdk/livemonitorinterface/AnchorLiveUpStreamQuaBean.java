package com.tencent.minisdk.livemonitorinterface;

public class AnchorLiveUpStreamQuaBean {
    public void accCount(int arg0, long arg1, long arg2) {}  // AnchorLiveMonitorLiveCaseImpl.java:261
    public Object getAvgAppMem() { return null; }  // AnchorLiveMonitorLiveCaseImpl.java:268
    public Object getAvgLoss() { return null; }  // AnchorLiveMonitorLiveCaseImpl.java:270
    public Object getAvgPhoneMem() { return null; }  // AnchorLiveMonitorLiveCaseImpl.java:271
    public void reset() {}  // AnchorLiveMonitorLiveCaseImpl.java:277
}
