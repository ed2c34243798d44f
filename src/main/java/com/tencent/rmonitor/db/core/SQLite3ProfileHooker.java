/*
 * Turns on the framework's SQLite statement timing flag and installs a native profiling hook, then
 * undoes both on request. hook() passes the framework version to the native side, and on the first
 * call sets the hidden DEBUG_SQL_TIME flag to true by reflection, after unsealing hidden-API
 * access, before running the native hook. The static isHook flag keeps that setup from repeating
 * until unHook() restores the saved flag value and stops native profiling. All state is static, so
 * every instance shares one hook.
 */
package com.tencent.rmonitor.db.core;

import android.annotation.SuppressLint;

import com.tencent.rmonitor.base.privacy.PrivacyInformation;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.util.AndroidVersion;
import com.tencent.rmonitor.common.util.FreeReflection;
import com.tencent.rmonitor.iocommon.core.IHooker;

import java.lang.reflect.Field;

public class SQLite3ProfileHooker implements IHooker {
    private static final String TAG = "RMonitor_db_SQLite3ProfileHooker";
    private static volatile boolean isHook = false;
    /**
     * Value of DEBUG_SQL_TIME before hooking, kept so unhooking puts back what was there instead
     * of forcing false.
     */
    private static volatile boolean oldDST;

    private static String SQLITE_DEBUG_CLASS;
    private static String SQLITE_DEBUG_DECLARERION;

    static {
        // Above Q the field is looked up in the nested NoPreloadHolder class, otherwise in
        // SQLiteDebug itself; the second string is the type-descriptor form that unseal takes.
        if (AndroidVersion.isOverQ()) {
            SQLITE_DEBUG_CLASS = "android.database.sqlite.SQLiteDebug$NoPreloadHolder";
            SQLITE_DEBUG_DECLARERION = "Landroid/database/sqlite/SQLiteDebug$NoPreloadHolder";
        } else {
            SQLITE_DEBUG_CLASS = "android.database.sqlite.SQLiteDebug";
            SQLITE_DEBUG_DECLARERION = "Landroid/database/sqlite/SQLiteDebug";
        }
    }

    private static native void nativeStartProfile(int version);

    private static native void nativeStopProfile();

    private static native boolean nativeDoHook();

    @SuppressLint("LongLogTag")
    private boolean doHook() {
        // The Java flag is set before the native hook; if that fails, nativeDoHook is never
        // attempted and hook() reports false, so a later hook() call can retry.
        if (!hookOpenSQLite3Profile()) {
            Logger.INSTANCE.w(TAG, "doHook hookOpenSQLite3Profile failed");
            return false;
        }
        return nativeDoHook();
    }

    private boolean doUnHook() {
        boolean ret = true;
        unHookOpenSQLite3Profile();
        nativeStopProfile();
        return ret;

    }

    @SuppressLint("LongLogTag")
    private boolean hookOpenSQLite3Profile() {
        try {
            Class clazz = Class.forName(SQLITE_DEBUG_CLASS);
            //DEBUG_SQL_TIME
            boolean ret = FreeReflection.INSTANCE.unseal(SQLITE_DEBUG_DECLARERION);
            if (!ret) {
                return false;
            }
            Field dst = clazz.getDeclaredField("DEBUG_SQL_TIME");
            dst.setAccessible(true);
            // The field is static, so the clazz argument to getBoolean and setBoolean is ignored;
            // setAccessible(false) afterwards turns the access check back on for this Field
            // object.
            oldDST = dst.getBoolean(clazz);
            dst.setBoolean(clazz, true);
            dst.setAccessible(false);
            return true;
        } catch (IllegalAccessException e) {
            Logger.INSTANCE.exception(TAG, "prepareHookBeforeOpenDatabase: ", e);
        } catch (NoSuchFieldException e) {
            Logger.INSTANCE.exception(TAG, "prepareHookBeforeOpenDatabase: ", e);
        } catch (ClassNotFoundException e) {
            Logger.INSTANCE.exception(TAG, "prepareHookBeforeOpenDatabase: ", e);
        }
        // Each of the three reflection failures is logged and mapped to false, which makes doHook
        // skip the native hook.
        return false;
    }

    @SuppressLint("LongLogTag")
    private boolean unHookOpenSQLite3Profile() {
        try {
            Class clazz = Class.forName(SQLITE_DEBUG_CLASS);
            //DEBUG_SQL_TIME
            Field dst = clazz.getDeclaredField("DEBUG_SQL_TIME");
            dst.setAccessible(true);
            // Reached only through unHook while isHook is true, which needs a successful
            // hookOpenSQLite3Profile, so oldDST holds a captured value here.
            dst.setBoolean(clazz, oldDST);
            dst.setAccessible(false);
        } catch (IllegalAccessException e) {
            Logger.INSTANCE.exception(TAG, "unHookOpenSQLite3Profile: ", e);
        } catch (NoSuchFieldException e) {
            Logger.INSTANCE.exception(TAG, "unHookOpenSQLite3Profile: ", e);
        } catch (ClassNotFoundException e) {
            Logger.INSTANCE.exception(TAG, "unHookOpenSQLite3Profile: ", e);
        }
        return false;
    }

    @Override
    @SuppressLint("LongLogTag")
    public boolean hook() {
        Logger.INSTANCE.d(TAG, "hook isHook: " + isHook);
        // This runs on every hook() call, even when already hooked. Only doHook is guarded, so it
        // runs once until unHook.
        nativeStartProfile(PrivacyInformation.getInstance().getAndroidFrameworkVersion());
        if (!isHook) {
            // A failed attempt leaves isHook false, so the next hook() call tries doHook again.
            isHook = doHook();
            Logger.INSTANCE.d(TAG, "hook after hook: " + isHook);
        }
        return isHook;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void unHook() {
        if (isHook) {
            boolean unHookRet = doUnHook();
            // Cleared whatever doUnHook returns, so a later hook() performs the full setup again.
            isHook = false;
            Logger.INSTANCE.d(TAG, "unHook unHookRet: " + unHookRet);
        }
    }
}
