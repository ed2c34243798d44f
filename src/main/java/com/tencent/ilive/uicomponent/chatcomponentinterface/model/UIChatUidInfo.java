/*
 * Identifies a chat user by numeric uid and business uid, with an admin flag; the two-argument
 * constructor sets initialClientType to -1.
 */
package com.tencent.ilive.uicomponent.chatcomponentinterface.model;

public class UIChatUidInfo {
    public long uid = 0L;
    public String businessUid;
    public boolean isAdmin;
    public int initialClientType;

    public UIChatUidInfo(long uid, String businessUid) {
        this(uid, businessUid, -1);
    }

    public UIChatUidInfo(long uid, String businessUid, int initialClientType) {
        this.uid = uid;
        this.businessUid = businessUid;
        this.initialClientType = initialClientType;
    }
}
