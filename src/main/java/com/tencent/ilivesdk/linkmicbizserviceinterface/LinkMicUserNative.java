package com.tencent.ilivesdk.linkmicbizserviceinterface;

/**
 * One user of the link: uid, room, user and media type, mute state, and since when the user is linked.
 */
public class LinkMicUserNative {
    public long uid;
    public long roomid;
    public int userType;
    public int mediaType;
    public int muteType;
    public long startLinkTime;
}
