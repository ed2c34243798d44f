/*
 * String keys naming platform services; PlatformMgr uses the access-scheduler and settings ids to
 * look up its registered clients.
 */
package com.tencent.halley.common.platform;

public class ServiceID {
    public static final String ServiceId_AccessSche = "accessscheduler";
    public static final String ServiceId_Detector = "detector";
    public static final String ServiceId_Push = "push";
    public static final String ServiceId_Settings = "settings";

    public static final String ServiceId_State = "state";
}
