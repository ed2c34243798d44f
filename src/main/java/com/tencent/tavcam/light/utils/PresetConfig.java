/*
 * String keys for engine events and parameters, grouped by prefix: touch and paint points, AR
 * session, gesture and hit-test events, external face, hand and gyro data, a script-defined key
 * passed outward, and makeup strength.
 */
package com.tencent.tavcam.light.utils;

public class PresetConfig {

    public static final String EVENT_TOUCHPOINT = "event.touchPoint";
    public static final String EVENT_PAINTPOINT = "event.paintPoint";
    public static final String EVENT_PAINTPOINT_END = "event.paintPoint.end";
    public static final String EVENT_AR_PAUSE = "event.ar.pause";
    public static final String EVENT_AR_RESUME = "event.ar.resume";
    public static final String EVENT_AR_GESTURETYPE = "event.ar.gestureType";
    public static final String EVENT_AR_POINTSARRAY = "event.ar.pointsArray";
    public static final String EVENT_AR_TOUCHSCALE = "event.ar.touchScale";
    public static final String EVENT_AR_UNPROJECTIONPOINT = "event.ar.unProjectionPoint";
    public static final String EVENT_AR_HITUNPROJECTIONPOINT = "event.ar.hitUnProjectionPoint";
    public static final String EVENT_AR_FRAMEINFO = "event.ar.frameInfo";
    // external face data
    public static final String EVENT_EXTERNALFACEDATA = "event.externalFaceData";
    public static final String EVENT_EXTERNALHANDDATA = "event.externalHandData";
    public static final String EVENT_GYRODATA = "event.gyroData";
    // 脚本层定义的唯一 id 透传外部使用
    public static final String EVENT_SCRIPT_SOMEKEYYOUWANT = "event.script.someKeyYouWant";
    //美妆强度
    public static final String MAKEUP_STRENGTH = "makeup.strength";

}
