package com.tencent.ilivesdk.basemediaservice.logic;

/**
 * The quality of the anchor's pushed video.
 */
public enum VideoQuality {
    OK
}
