package com.tencent.ilivesdk.roomservice_interface.model;

/**
 * How the anchor's room is live: the phone's camera, the phone's screen captured, or a stream pushed by the anchor.
 */
public enum LiveRoomMode {
    TYPE_PHONE,
    TYPE_SCREEN_CAP,
    TYPE_PUSH_STREAM
}
