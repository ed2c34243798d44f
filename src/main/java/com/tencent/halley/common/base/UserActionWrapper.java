/*
 * Forwards analytics events to HalleyAction and keeps an app key for later retrieval. The short
 * onUserAction form sends with isOnlySucc false and isHalley true. Because Cloud_Report_Build_In
 * is a constant true, every call reaches reportBySelf, which catches and prints any Throwable
 * itself, so onUserAction returns true whenever that call returns.
 */
package com.tencent.halley.common.base;

import com.tencent.halley.common.base.event.EventReporterImpl;
import com.tencent.halley.common.base.event.IEventReporter;
import com.tencent.halley.common.event.HalleyAction;

import java.util.Map;

public class UserActionWrapper {
    private static final String TAG = "UserActionWrapper";
    /**
     * Null until initUserAction stores a key; getBeaconAppKey returns whatever was stored last.
     */
    private static String sBeaconAppKey = null;
    
    private final static boolean Cloud_Report_Build_In = true;

    /**
     * Returns a new EventReporterImpl on each call rather than a shared one.
     */
    public static synchronized IEventReporter createIEventReporter() {
        return new EventReporterImpl();
    }


    public static String getBeaconAppKey() {
        return sBeaconAppKey;
    }


    public static void initUserAction(String appKey) {
        sBeaconAppKey = appKey;
    }

    public static boolean onUserAction(String eventName, boolean isRealTime, Map<String, String> params) {
        return onUserAction(eventName, isRealTime, params, false, true);
    }

    public static boolean onUserAction(String eventName, boolean isRealTime, Map<String, String> params, boolean isOnlySucc, boolean isHalley) {
        if (params != null) {
            for (String key : params.keySet()) {
            }
        }

        boolean result = false;
        if (Cloud_Report_Build_In) {
            try {
                reportBySelf(eventName, isRealTime, params, isOnlySucc, isHalley);
                result = true;
            } catch (Throwable e) {
            }
        }
        return result;
    }

    private static void reportBySelf(String eventName, boolean isRealTime, Map<String, String> params, boolean isOnlySucc, boolean isHalley) {
        try {
            HalleyAction.getInstance().onAction(eventName, isRealTime, params, isOnlySucc, isHalley);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void uploadDevLog(final String event_name, final String msg, final String filename,
                                    final boolean count, final int level) {
    }

}
