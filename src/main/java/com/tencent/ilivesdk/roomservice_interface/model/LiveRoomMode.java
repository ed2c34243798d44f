package com.tencent.ilivesdk.roomservice_interface.model;

/**
 * How a room's video comes: played from the CDN, or pushed by the anchor.
 */
public class LiveRoomMode {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_PUSH_STREAM = 1;
}
