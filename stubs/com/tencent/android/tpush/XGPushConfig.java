// Stand-in for the TPNS (XG) push SDK's settings (com.tencent.android.tpush.XGPushConfig): the vendor-channel keys
// and switches are kept; the token is the one a registration got, and there is none, as no push server is here.
package com.tencent.android.tpush;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class XGPushConfig {
    static final Map<String, Object> settings = new HashMap<>();

    private static void put(String key, Object value) {
        synchronized (settings) {
            settings.put(key, value);
        }
    }

    public static String getToken(Context context) {
        return null;
    }

    public static void enableDebug(Context context, boolean debug) { put("debug", debug); }
    public static void setHuaweiDebug(boolean debug) { put("huaweiDebug", debug); }
    public static void enableOtherPush(Context context, boolean enable) { put("otherPush", enable); }
    public static void setMiPushAppId(Context context, String id) { put("miAppId", id); }
    public static void setMiPushAppKey(Context context, String key) { put("miAppKey", key); }
    public static void setMzPushAppId(Context context, String id) { put("mzAppId", id); }
    public static void setMzPushAppKey(Context context, String key) { put("mzAppKey", key); }
    public static void setOppoPushAppId(Context context, String id) { put("oppoAppId", id); }
    public static void setOppoPushAppKey(Context context, String key) { put("oppoAppKey", key); }
    public static void enablePullUpOtherApp(Context context, boolean enable) { put("pullUpOtherApp", enable); }
}
