/*
 * Holds the SDK version string as a compile-time constant shared by all callers.
 */
package com.tencent.rtcengine.core.commondata;

// sdk版本号
public class RTCVersionInfo {
    public static final String VERSION = "3.2.0.79";
}
