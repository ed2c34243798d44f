package com.tencent.ilivesdk.avplayerservice_interface.push;

/**
 * The backend's word that a room's video started, stopped or changed.
 */
public class VideoBroadcastEvent {
    public long uin;
    public int operType;
    public int liveType;
    public int avTypeChange;
    public long programStatusDelay;
    public int operReasonType;
    public String operReasonNote;
    public String sceneId;
}
