package com.tencent.okweb.debug;

/**
 * Debug switches of the web framework, set from OkWebConfiguration.
 */
public class DebugSetting {
    public static boolean sDisableOffline = false;
    public static boolean sDebugMode = false;
    public static String sDevAuthority = null;
    public static boolean sDisableX5 = false;
}
