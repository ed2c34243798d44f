package com.tencent.ilivesdk.linkmicavservice_interface;

/**
 * One link-mic connection: the linked user and room, its type, the room's anchor, the user's business id and
 * link-mic signature, and whether it is muted.
 */
public class LinkMicAvInfo {
    public long uid;
    public long roomId;
    public int linkMicType;
    public long anchorUid;
    public String businessUid;
    public byte[] linkMicSig;
    public boolean isMute;
}
