/*
 * Holds one user's link-mic media details as public mutable fields, with isMute starting false,
 * and a readable toString of the identifying fields.
 */
package com.tencent.ilive.linkmiccomponent_interface;

public class LinkMicMediaInfo {
    public long uid;
    public long roomId;
    public String businessUid;
    public byte[] linkMicSig;
    public int linkMicType;
    public long tinyId;
    public boolean isMute = false;

    @Override
    public String toString() {
        return "LinkMicMediaInfo is [uid= " + uid + ", roomId =" + roomId + ",businessUid= " + businessUid
                + ",linkMicSig= " + linkMicSig + ",linkMicType= " + linkMicType + "]";
    }
}
