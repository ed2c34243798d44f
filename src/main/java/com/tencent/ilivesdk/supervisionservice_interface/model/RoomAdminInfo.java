/*
 * A room admin's profile and whether they are in the room.
 */
package com.tencent.ilivesdk.supervisionservice_interface.model;

public class RoomAdminInfo {
    public SpvSimpleUserInfo userInfo;
    public boolean isInRoom;
}
