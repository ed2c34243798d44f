package com.tencent.ilivesdk.basemediaservice.logic;

/**
 * The state of the anchor's pushed video.
 */
public enum VideoStatus {
    STOP
}
