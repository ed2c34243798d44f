package com.tencent.ilivesdk.domain.model;

/** The ids of a room's anchor. */
public class AnchorUidInfo {
    public long uid;
    public String businessUid;
    public int clientType;
}
