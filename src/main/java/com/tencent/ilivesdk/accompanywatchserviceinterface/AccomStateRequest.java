package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class AccomStateRequest {
    public long roomId;  // AccompanyWatchService.java:203
    public Long uid;  // AccompanyWatchService.java:204
    public Object cmd;  // AccompanyWatchService.java:205
    public Object currentPosition;  // AccompanyWatchService.java:206
    public Integer state;  // AccompanyWatchService.java:210
    public Object volumeRatio;  // AccompanyWatchService.java:211
    public Object adjustVolumeSwitch;  // AccompanyWatchService.java:212
}
