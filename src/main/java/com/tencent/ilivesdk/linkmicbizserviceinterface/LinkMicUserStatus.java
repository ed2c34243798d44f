package com.tencent.ilivesdk.linkmicbizserviceinterface;

/** A linked user's video: paused, or anything else. */
public enum LinkMicUserStatus {
    PAUSE,
    OTHER
}
