/*
 * Keeps key-value settings in one private SharedPreferences file that onCreate opens. Every getter
 * and putBoolean reads or writes that same file, so onCreate must run before any of them.
 */
package com.tencent.ilivesdk.globalcommonconfigservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.ilivesdk.globalcommonconfigserviceinterface.GlobalCommonConfigServiceInterface;

/** The live SDK's device-kept switches and values, in shared preferences. */
public class GlobalCommonConfigService implements GlobalCommonConfigServiceInterface {
    private static final String SP_NAME = "live_global_common_config";
    /**
     * Null until onCreate, so a get or put called before it throws NullPointerException.
     */
    private SharedPreferences preferences;

    @Override
    public void onCreate(Context context) {
        preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // following getBoolean sees the new value before the file is written.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
}
