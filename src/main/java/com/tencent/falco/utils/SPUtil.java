/*
 * Wraps one private SharedPreferences file per get call. Reads pass straight through, and each put
 * opens its own editor, saves that single value immediately and returns this for chaining. Saving
 * is a synchronous commit unless applyMode was called on this instance.
 */
package com.tencent.falco.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file. Writes are committed at once, or applied in the background after
 * applyMode().
 */
public class SPUtil {
    private final SharedPreferences sp;
    /**
     * Set only per instance; a new get call starts again in commit mode.
     */
    private boolean applyMode;

    private SPUtil(SharedPreferences sp) {
        this.sp = sp;
    }

    public static SPUtil get(Context context, String name) {
        return new SPUtil(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public SPUtil applyMode() {
        applyMode = true;
        return this;
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public float getFloat(String key, float def) {
        return sp.getFloat(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public SPUtil putBoolean(String key, boolean value) {
        return save(sp.edit().putBoolean(key, value));
    }

    public SPUtil putInt(String key, int value) {
        return save(sp.edit().putInt(key, value));
    }

    public SPUtil putLong(String key, long value) {
        return save(sp.edit().putLong(key, value));
    }

    public SPUtil putFloat(String key, float value) {
        return save(sp.edit().putFloat(key, value));
    }

    public SPUtil putString(String key, String value) {
        return save(sp.edit().putString(key, value));
    }

    /** Ends a chain of writes; each write is already committed (or applied in applyMode) as it is made. */
    public boolean commit() {
        // Always true: nothing is pending, since each put has already saved.
        return true;
    }

    private SPUtil save(SharedPreferences.Editor editor) {
        if (applyMode) {
            // apply writes to memory now and to disk in the background; commit blocks until the
            // disk write is done.
            editor.apply();
        } else {
            editor.commit();
        }
        return this;
    }
}
