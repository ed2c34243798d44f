/*
 * Plain holder of one seat's occupant, rectangle, and mode and voice codes, in public unchecked
 * fields.
 */
package com.tencent.ilive.chataudienceseatcomponentinterface;

public class ChatRoomAudienceSeatInfo {

    public int seatId;
    public long uid;
    public String nickName;
    public String avatarUrl;
    public int x;
    public int y;
    public int width;
    public int height;
    public int chatMode;
    public int voiceState;
}
