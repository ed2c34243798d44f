package com.tencent.ilivesdk.minicardservice_interface.model;

/**
 * A user as the card backend knows it: the live uid and the host's business uid.
 */
public class CardServerUidInfo {
    public long uid;
    public String businessUid;

    public CardServerUidInfo(long uid, String businessUid) {
        this.uid = uid;
        this.businessUid = businessUid;
    }

    @Override
    public String toString() {
        return "uid=" + uid + " businessUid=" + businessUid;
    }
}
