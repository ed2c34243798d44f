/*
 * Adds to the base seat one int for the anchor's state.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * The anchor's seat.
 */
public class AnchorSeatInfo extends BaseChatSeatInfo {
    public int anchorState;
}
