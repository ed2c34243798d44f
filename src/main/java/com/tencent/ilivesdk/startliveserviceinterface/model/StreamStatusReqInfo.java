/*
 * Input for queryStreamStatus: the pushed stream, plus user, room, app and program ids.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

public class StreamStatusReqInfo {
    public PushStreamInfo pushStreamInfo;
    public long uid;
    public long roomId;
    public long appId;
    public String appVersion;
    public String programId;
}
