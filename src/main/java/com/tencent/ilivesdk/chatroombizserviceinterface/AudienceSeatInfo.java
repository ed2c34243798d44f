package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * An audience seat, with the audience member's state on it and why they were removed.
 */
public class AudienceSeatInfo extends BaseChatSeatInfo {
    public int audienceState;
    public String kickReason;
}
