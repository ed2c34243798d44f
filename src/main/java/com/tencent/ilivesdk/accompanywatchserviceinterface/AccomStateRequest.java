package com.tencent.ilivesdk.accompanywatchserviceinterface;

/**
 * A play control of accompany watch sent to the server (cmd; the heartbeat carries the play state).
 */
public class AccomStateRequest {
    public long roomId;
    public Long uid;
    public long cmd;
    public long currentPosition;
    public Integer state;
    public double volumeRatio;
    public long adjustVolumeSwitch;
}
