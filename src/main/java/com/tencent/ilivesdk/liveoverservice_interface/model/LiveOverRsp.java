package com.tencent.ilivesdk.liveoverservice_interface.model;

/**
 * A live's figures: how long it ran (seconds) and how many watched it.
 */
public class LiveOverRsp {
    public long liveTimeSecond;
    public long watchCount;
}
