package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * A seat of the voice chat room: its id and layout, who sits in it, their AV mode and voice state (0 speaking,
 * else muted; 2 muted by the anchor).
 */
public class BaseChatSeatInfo {
    public int seatId;
    public SeatLayout seatLayout;
    public ChatUser chatUser;
    public int chatMode;
    public int voiceState;
}
