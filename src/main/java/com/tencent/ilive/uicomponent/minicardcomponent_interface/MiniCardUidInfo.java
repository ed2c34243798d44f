package com.tencent.ilive.uicomponent.minicardcomponent_interface;

import java.io.Serializable;

/** Who a mini card is about (or from): live uid, host uid and client type. */
public class MiniCardUidInfo implements Serializable {
    public long uid;
    public String businessUid;
    public int clientType;
    /** Set on the viewer's own id once the room says whether they are a room admin. */
    public boolean mIsRoomAdmin;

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
