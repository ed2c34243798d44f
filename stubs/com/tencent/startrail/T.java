// Stand-in for the StarTrail device-risk SDK (com.tencent.startrail.T), the maker's anti-fraud service, not rebuilt:
// initUp keeps the user and app ids and answers 0 (started); reportXpsData sends nothing, as there is no risk server.
package com.tencent.startrail;

import android.content.Context;

public class T {
    private static String userId;
    private static String appId;

    public static synchronized int initUp(Context context, String uid, String qimei, String appID, String qimei2,
                                          String channel, String keyName, String scene, String version,
                                          boolean isMainProcess) {
        userId = uid;
        appId = appID;
        return 0;
    }

    public static void reportXpsData() {
    }
}
