/*
 * A stop request for one accompany watch task in a room.
 */
package com.tencent.ilivesdk.accompanywatchserviceinterface;

public class AccomStopRequest {
    public String taskId;
    public long roomId;
    public Long uid;
}
