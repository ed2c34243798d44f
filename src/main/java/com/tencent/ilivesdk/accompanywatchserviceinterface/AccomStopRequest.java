package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class AccomStopRequest {
    public String taskId;  // AccompanyWatchService.java:139
    public long roomId;  // AccompanyWatchService.java:145
    public Long uid;  // AccompanyWatchService.java:146
}
