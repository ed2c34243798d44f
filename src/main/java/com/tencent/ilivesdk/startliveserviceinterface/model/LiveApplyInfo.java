/*
 * Input for applyLive: the device and the room type requested.
 */
package com.tencent.ilivesdk.startliveserviceinterface.model;

public class LiveApplyInfo {
    /** The device id. */
    public String machine;
    public int roomType;
}
