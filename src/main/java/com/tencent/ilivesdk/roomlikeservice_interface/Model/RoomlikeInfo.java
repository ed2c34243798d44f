/*
 * Holds one room's like total, whether fetched or pushed.
 */
package com.tencent.ilivesdk.roomlikeservice_interface.Model;

public class RoomlikeInfo {
    public long total;
}
