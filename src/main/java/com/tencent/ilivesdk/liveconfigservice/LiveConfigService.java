/*
 * Gives typed access to configuration values by delegating to a ConfigCenter and converting the
 * strings it returns. onCreate builds the ConfigCenter with whatever adapter init has stored at
 * that moment, so an adapter passed to init later never reaches it. Numeric lookups fall back to
 * the caller's default when the value is empty or cannot be parsed.
 */
package com.tencent.ilivesdk.liveconfigservice;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.ilivesdk.liveconfigservice.impl.ConfigCenter;
import com.tencent.ilivesdk.liveconfigservice.impl.Utils;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceAdapter;
import com.tencent.ilivesdk.liveconfigservice_interface.LiveConfigServiceInterface;

import org.json.JSONObject;

public class LiveConfigService implements LiveConfigServiceInterface {

    private static final String TAG = "LiveConfigService";

    private ConfigCenter configCenter;
    private Context context;
    private LiveConfigServiceAdapter adapter;


    @Override
    public void onCreate(Context context) {
        this.context = context;
        configCenter = new ConfigCenter(context, adapter);
    }

    @Override
    public void onDestroy() {

        // Requires that onCreate has run; before that, configCenter is still null.
        configCenter.clear();
    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void init(LiveConfigServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleEnterRoomSuccess() {
        configCenter.handleEnterRoomSuccess();
    }

    @Override
    public void handleLoginSuccess(String loginGetConfJobId) {
        configCenter.handleLoginSuccess(loginGetConfJobId);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        // Reading through getConfigString also starts a server fetch for the key, so a lookup can
        // refresh the value seen by later calls.
        String result = configCenter.getConfigString(key);
        if (TextUtils.isEmpty(result)) {
            return defaultValue;
        } else {
            try {
                // Text that is not numeric or is out of int range, for example "12a" or
                // "3000000000", throws here, is logged, and falls through to defaultValue.
                return Integer.parseInt(result);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                Utils.logE(TAG, "getInt-> Exception = " + ex.toString());
            }
        }
        return defaultValue;
    }

    @Override
    public long getLong(String key, long defaultValue) {
        String result = configCenter.getConfigString(key);
        if (TextUtils.isEmpty(result)) {
            return defaultValue;
        } else {
            try {
                // Same fallback as getInt, but with long range, so "3000000000" parses while
                // "9999999999999999999" returns defaultValue.
                return Long.parseLong(result);
            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                Utils.logE(TAG, "getLong-> Exception = " + ex.toString());
            }
        }
        return defaultValue;
    }

    @Override
    public String getString(String key, String defaultValue) {
        // The two-argument overload returns defaultValue when the stored string is null or empty.
        return configCenter.getConfigString(key, defaultValue);
    }

    @Override
    public JSONObject getJson(String key) {
        // Returns null when the key has no value or the stored text is not valid JSON.
        return configCenter.getConfigJson(key);
    }

}
