/*
 * Holds two process-wide static flags, both false until init sets them; every later init call
 * overwrites both.
 */
package com.tencent.ilivesdk.basecommon;

public class ILiveSDKEnv {
    private static boolean isDebug = false;
    private static boolean isSvrTestEnv = false;

    public static void init(boolean debug, boolean testEnv) {
        isDebug = debug;
        isSvrTestEnv = testEnv;
    }

    public static boolean isSvrTestEnv() {
        return isSvrTestEnv;
    }

    public static boolean isDebug() {
        return isDebug;
    }
}
