package com.tencent.falco.base.libapi.channel.helper;

/**
 * What a room push carries besides its body: message type, pace and sender.
 */
public class MsgExtInfo {
    public int msgType;
    public MsgSpeed msgSpeed = MsgSpeed.NON_CONST;
    public long msgUid;

    @Override
    public String toString() {
        return "MsgExtInfo{msgType=" + msgType + ", msgSpeed=" + msgSpeed + ", msgUid=" + msgUid + "}";
    }
}
