package com.tencent.ilive.giftpanelcomponent.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The gift panel's saved flags and times (red dots, the first-use hint), in one preferences file of the app. */
public class GiftSpUtil {
    private static final String SP_NAME = "ilive_gift_panel";
    private static SharedPreferences sPreferences;

    /** Opens the file; until then reads answer their defaults and writes are dropped. */
    public static void create(Context context) {
        if (sPreferences == null && context != null) {
            sPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
    }

    public static long getLong(String key, long defValue) {
        return sPreferences == null ? defValue : sPreferences.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        if (sPreferences != null) {
            sPreferences.edit().putLong(key, value).apply();
        }
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sPreferences == null ? defValue : sPreferences.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        if (sPreferences != null) {
            sPreferences.edit().putBoolean(key, value).apply();
        }
    }
}
