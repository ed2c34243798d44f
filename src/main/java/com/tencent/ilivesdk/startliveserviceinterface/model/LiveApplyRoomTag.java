/*
 * One tag of an announced live, kept in LiveApplyRoomNoticeItem.roomTags.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

public class LiveApplyRoomTag {
    public String stringText;
    public String stringUrl;
    public int uint32Type;
}
