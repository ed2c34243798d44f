/*
 * Names the program whose room like total getRoomlikeInfo asks for.
 */
package com.tencent.ilivesdk.roomlikeservice_interface.Model;

public class RoomlikeInfoReq {
    public String programId;
}
