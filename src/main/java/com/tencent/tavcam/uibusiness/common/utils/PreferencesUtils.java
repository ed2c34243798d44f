/*
 * Reads and writes single int, String and float values in a named private SharedPreferences file,
 * looked up from the application context on every call. Writes go through getEditor and apply, so
 * the in-memory value changes at once and a getter called right after a setter already sees it,
 * while the disk write happens asynchronously.
 */
package com.tencent.tavcam.uibusiness.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tavcam.base.common.App;

public class PreferencesUtils {

    private static final String TAG = "PreferencesUtils";

    public static int getInt(String preferenceName, String key, int defaultValue) {
        return getSharedPreferences(preferenceName).getInt(key, defaultValue);
    }


    public static String getString(String preferenceName, String key, String defaultValue) {
        return getSharedPreferences(preferenceName).getString(key, defaultValue);
    }

    /**
     * The primitive from SharedPreferences is boxed on return, so the result is never null.
     */
    public static Float getFloat(String preferenceName, String key, float defaultValue) {
        return getSharedPreferences(preferenceName).getFloat(key, defaultValue);
    }

    public static void setInt(String preferenceName, String key, int value) {
        SharedPreferences.Editor editor = getEditor(preferenceName);
        if (editor != null) {
            editor.putInt(key, value);
            // apply does not block the caller and does not report whether the disk write
            // succeeded.
            editor.apply();
        }
    }


    public static void setString(String preferenceName, String key, String value) {
        SharedPreferences.Editor editor = getEditor(preferenceName);
        if (editor != null) {
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static void setFloat(String preferenceName, String key, float value) {
        SharedPreferences.Editor editor = getEditor(preferenceName);
        if (editor != null) {
            editor.putFloat(key, value);
            editor.apply();
        }
    }


    private static SharedPreferences.Editor getEditor(String name) {
        SharedPreferences sharedPreferences = getSharedPreferences(name);
        if (sharedPreferences != null) {
            return sharedPreferences.edit();
        }
        return null;
    }

    /**
     * MODE_PRIVATE keeps the file readable only by this app; the same name always maps to the same
     * file.
     */
    private static SharedPreferences getSharedPreferences(String name) {
        return App.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
