/*
 * A room's admins, their maximum count, and whether the anchor is present.
 */
package com.tencent.ilivesdk.supervisionservice_interface.model;

import java.util.List;

public class RoomAdminList {
    public int max;
    public boolean isAnchorInRoom;
    public List<RoomAdminInfo> adminInfoList;
}
