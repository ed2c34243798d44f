package com.tencent.ilive.uicomponent.minicardcomponent_interface;

/** Who a mini card is about (or from): live uid, host uid and client type. */
public class MiniCardUidInfo {
    public long uid;
    public String businessUid;
    public int clientType;

    public MiniCardUidInfo() {
    }

    public MiniCardUidInfo(long uid, String businessUid) {
        this.uid = uid;
        this.businessUid = businessUid;
    }

    @Override
    public String toString() {
        return "MiniCardUidInfo{uid=" + uid + ", businessUid=" + businessUid + ", clientType=" + clientType + "}";
    }
}
