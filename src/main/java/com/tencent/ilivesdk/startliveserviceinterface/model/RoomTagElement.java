/*
 * A room tag, used by both LiveApplyRoomInfo and StartLiveInfo.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

public class RoomTagElement {
    public int type;
    public String text;
    public String url;
}
