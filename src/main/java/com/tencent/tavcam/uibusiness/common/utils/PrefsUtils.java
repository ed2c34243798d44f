/*
 * Fixes the preference file for PreferencesUtils to the package name followed by
 * PREFERENCE_PREFIX, so callers pass only a key. For a package named com.example the file is
 * com.example_preferences.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import com.tencent.tavcam.base.common.App;

public class PrefsUtils {
    /**
     * Appended after the package name rather than placed before it; being public and non-final,
     * changing it at runtime moves every later read and write to a different file.
     */
    public static String PREFERENCE_PREFIX = "_preferences";

    public static final String PREFS_KEY_TAV_CAM_DRAFT_ID = "PREFS_KEY_TAV_CAM_DRAFT_ID";

    public static int getInt(String key, int defaultValue) {
        return PreferencesUtils.getInt(App.getContext().getPackageName() + PREFERENCE_PREFIX,
            key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return PreferencesUtils.getString(App.getContext().getPackageName() + PREFERENCE_PREFIX,
                key, defaultValue);
    }

    public static Float getFloat(String key, float defaultValue) {
        return PreferencesUtils.getFloat(App.getContext().getPackageName() + PREFERENCE_PREFIX,
                key, defaultValue);
    }

    public static void setInt(String key, int value) {
        PreferencesUtils.setInt(App.getContext().getPackageName() + PREFERENCE_PREFIX,
                key, value);
    }

    public static void setString(String key, String value) {
        PreferencesUtils.setString(App.getContext().getPackageName() + PREFERENCE_PREFIX,
                key, value);
    }

    public static void setFloat(String key, float value) {
        PreferencesUtils.setFloat(App.getContext().getPackageName() + PREFERENCE_PREFIX,
                key, value);
    }
}
