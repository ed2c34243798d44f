package com.tencent.ilive;

import java.util.HashMap;

/**
 * What LiveSDK.enterLive needs to open an audience room.
 */
public class EnterRoomConfig {
    public enum VideoFormat {
        RTMP,
        FLV,
        HLS
    }

    public long roomId;
    public String source;
    public int videoFormat;
    public VideoFormat[] supportVideoFormats;
    public HashMap<String, Object> sessions;
}
