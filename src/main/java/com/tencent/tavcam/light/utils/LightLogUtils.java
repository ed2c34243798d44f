/*
 * Receives each log line from the Light SDK and sends it to the app's Logger at the matching
 * level, using one shared stateless instance. Level numbers follow android.util.Log, and every
 * call carrying a throwable is sent to Logger.
 */
package com.tencent.tavcam.light.utils;

import android.util.Log;

import com.tencent.tavcam.base.common.log.Logger;

import org.light.utils.ILightLogger;

/**
 * Writes the Light SDK's log lines to the app's log.
 */
public class LightLogUtils implements ILightLogger {

    private static final LightLogUtils INSTANCE = new LightLogUtils();

    public static LightLogUtils getInstance() {
        return INSTANCE;
    }

    @Override
    public void log(int level, String tag, String message) {
        // The null throwable is passed on, and each overload that takes it copes with null.
        log(level, tag, message, null);
    }

    @Override
    public void log(int level, String tag, String message, Throwable th) {
        // VERBOSE, DEBUG, INFO and WARN map to their own calls; every other value, including ERROR
        // and ASSERT, is logged as an error.
        switch (level) {
            case Log.VERBOSE:
                v(tag, message, th);
                break;
            case Log.DEBUG:
                d(tag, message, th);
                break;
            case Log.INFO:
                i(tag, message, th);
                break;
            case Log.WARN:
                w(tag, message, th);
                break;
            default:
                e(tag, message, th);
                break;
        }
    }

    @Override
    public void v(String tag, String message) {
        Logger.v(tag, message);
    }

    @Override
    public void v(String tag, String message, Throwable th) {
        // The throwable goes to Logger as text: its stack trace is added after a space, and a null
        // throwable leaves the message unchanged.
        Logger.v(tag, message + (th == null ? "" : " " + Log.getStackTraceString(th)));
    }

    @Override
    public void d(String tag, String message) {
        Logger.d(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable th) {
        // Unlike the verbose and warn forms, this passes the throwable to Logger itself.
        Logger.d(tag, message, th);
    }

    @Override
    public void i(String tag, String message) {
        Logger.i(tag, message);
    }

    @Override
    public void i(String tag, String message, Throwable th) {
        Logger.i(tag, message, th);
    }

    @Override
    public void w(String tag, String message) {
        Logger.w(tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable th) {
        // The stack trace is added to the message as text, as in the verbose form.
        Logger.w(tag, message + (th == null ? "" : " " + Log.getStackTraceString(th)));
    }

    @Override
    public void e(String tag, String message) {
        Logger.e(tag, message);
    }

    @Override
    public void e(String tag, String message, Throwable th) {
        Logger.e(tag, message, th);
    }
}
