package com.tencent.ilivesdk.anchorchangerateservice;

/** Whose gears are asked for: the anchor and the room. */
public class RateRequestInfo {
    public long roomId;
    public long anchorId;
}
