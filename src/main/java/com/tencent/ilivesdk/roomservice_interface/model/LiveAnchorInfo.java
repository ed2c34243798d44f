/*
 * Holds the anchor's ids, name, avatar and client type; RoomService fills in uid, businessUid and
 * initialClientType from app info when the anchor enters.
 */
package com.tencent.ilivesdk.roomservice_interface.model;

/**
 * The anchor of a room.
 */
public class LiveAnchorInfo {
    public long uid;
    public String businessUid;
    public long explicitId;
    public String nickName;
    public String headUrl;
    public int initialClientType;

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }
}
