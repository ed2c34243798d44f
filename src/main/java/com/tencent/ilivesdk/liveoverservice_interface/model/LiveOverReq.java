package com.tencent.ilivesdk.liveoverservice_interface.model;

/**
 * The live whose figures are asked for, and whether the anchor asks.
 */
public class LiveOverReq {
    public long roomId;
    public boolean isAnchor;
}
