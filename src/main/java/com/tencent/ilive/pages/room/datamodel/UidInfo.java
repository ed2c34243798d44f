package com.tencent.ilive.pages.room.datamodel;

/** Who a room user is: the live uid, the host app's uid for it, and the client type it uses. */
public class UidInfo {
    public long uid;
    public String businessUid;
    public int clientType;
    public int initialClientType;
}
