/*
 * Static helpers that the config service's parts share. The helpers that read the adapter or
 * context from Constant null-check them, so a call before the service starts returns false or 0.
 * They also parse JSON config items into a ConfigModel, copy maps into string maps, and log
 * through LiveLogger.
 */
package com.tencent.ilivesdk.liveconfigservice.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.base.libapi.login.LoginInfo;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Helpers of the config service, over its adapter.
 */
public class Utils {
    private static final String SP_NAME = "live_config_service";
    private static final String KEY_APP_VERSION = "app_version_code";

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isTestEnv() {
        // Reads the volatile field once into a local, so a concurrent reset cannot turn it null
        // between the check and the use.
        LiveConfigServiceAdapter a = Constant.adapter;
        return a != null && a.getAppInfo() != null && a.getAppInfo().isSvrTestEnv();
    }

    /**
     * The logged-in user's uid, 0 without one.
     */
    public static long getCurUid() {
        LiveConfigServiceAdapter a = Constant.adapter;
        LoginInfo info = a == null ? null : a.getLoginInfo();
        return info == null ? 0 : info.uid;
    }

    /**
     * True once after the host app's version changed since the last start (not at the first start).
     */
    public static boolean isAppUpgrade() {
        Context context = Constant.context;
        LiveConfigServiceAdapter a = Constant.adapter;
        if (context == null || a == null || a.getAppInfo() == null) {
            return false;
        }
        int version = a.getAppInfo().getHostVersionCode();
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // -1 means no version has been saved yet, that is, the first start.
        int saved = sp.getInt(KEY_APP_VERSION, -1);
        // Example: with 41 saved and the host now at 42, this stores 42 and returns true. The next
        // call finds 42 saved and returns false. At the first start the saved value is -1, so the
        // version is stored and the method returns false.
        if (saved != version) {
            // apply updates the in-memory value at once, so a second call in the same process
            // already sees the new version.
            sp.edit().putInt(KEY_APP_VERSION, version).apply();
        }
        return saved != -1 && saved != version;
    }

    /**
     * Items of {"key": …, "value": …}; with forUser, the config of the logged-in user, else the common one.
     * Items without a key are skipped.
     */
    public static ConfigModel parseConfigItems(JSONArray items, boolean forUser) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        // A null array gives an empty map. A null item gets the key "" and is skipped.
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            String key = item == null ? "" : item.optString("key");
            if (!TextUtils.isEmpty(key)) {
                // optString gives "" for a missing value and the text form of a number, so every
                // stored value is a non-null string.
                map.put(key, item.optString("value"));
            }
        }
        // The common config carries uid 0. A user config carries the current uid, which is also 0
        // when nobody is logged in.
        return new ConfigModel(forUser ? getCurUid() : 0, map);
    }

    public static ConcurrentHashMap<String, String> convertStringConfigMap(Map<?, ?> source) {
        ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
        if (source != null) {
            for (Map.Entry<?, ?> e : source.entrySet()) {
                // ConcurrentHashMap rejects null keys and values, so entries with either null are
                // dropped instead of throwing; the rest become strings through String.valueOf.
                if (e.getKey() != null && e.getValue() != null) {
                    map.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
            }
        }
        return map;
    }

    public static void logI(String tag, String msg) {
        // The message goes in as the argument to "%s", so a % inside it is not read as a format
        // directive.
        LiveLogger.i(tag, "%s", msg);
    }

    public static void logD(String tag, String msg) {
        LiveLogger.d(tag, "%s", msg);
    }

    public static void logE(String tag, String msg) {
        LiveLogger.e(tag, "%s", msg);
    }
}
