package com.tencent.ilivesdk.livestateservice_interface.model;

public class ShutLiveInfo {
    public String programId;  // LiveStateService.java:107
    public long type;  // LiveStateService.java:108
    public Object liveMediaInfo;  // LiveStateService.java:111
    public Object pushMediaInfo;  // LiveStateService.java:119
}
