/*
 * Adapts the Light SDK's logger interface to the app's LightLog: one lazily created shared
 * instance takes leveled log calls, prefixes each tag, and forwards them by level, all gated by
 * the logging switch held in LightSDKUtils. Only the two log overloads produce output; both funnel
 * into printLog, which passes a throwable on only at error level.
 */
package com.tencent.ilive.effect.light.render.light;

import android.util.Log;

import com.tencent.ilive.effect.light.render.utils.LightLog;

import org.light.utils.ILightLogger;

public class LightLogUtils implements ILightLogger {
    private static final String TAG = "LiveLightLogUtils ";
    private static LightLogUtils mLightLog = null;

    /**
     * Creates the instance on first call; the second null check inside the class lock stops two
     * racing threads from each building one.
     */
    public static LightLogUtils getInstance() {
        if (mLightLog == null) {
            synchronized (LightLogUtils.class) {
                if (mLightLog == null) mLightLog = new LightLogUtils();
            }
        }
        return mLightLog;
    }

    /**
     * Example: tag "Render" becomes "LiveLightLogUtils Render", with the trailing space in TAG
     * keeping the two parts apart.
     */
    private String getTag(String tag) {
        return TAG + tag;
    }

    @Override
    public void log(int level, String tag, String message) {
        printLog(level, tag, message, null);
    }

    @Override
    public void log(int level, String tag, String message, Throwable th) {
        printLog(level, tag, message, th);
    }

    // Levels follow android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error.
    private void printLog(int level, String tag, String message, Throwable th) {
        // Checked on every call, so toggling enableLightLogger takes effect at once; when it is
        // off, nothing is printed at any level.
        if (LightSDKUtils.isLightLoggerEnable()) {
            switch (level) {
                case 2:
                    LightLog.v(getTag(tag), message);
                    break;
                case 3:
                    LightLog.d(getTag(tag), message);
                    break;
                case 4:
                    LightLog.i(getTag(tag), message);
                    break;
                case 5:
                    LightLog.w(getTag(tag), message);
                    break;
                case 6:
                    // Only error level appends the stack trace; at levels 2 to 5 the throwable is
                    // dropped.
                    LightLog.e(getTag(tag), th == null ? message : message + "\n" + Log.getStackTraceString(th));
                    break;
                // Levels outside 2 to 6 are ignored silently.
                default:
                    break;
            }
        }
    }

    @Override
    public void v(String tag, String message) {

    }

    @Override
    public void v(String tag, String message, Throwable th) {

    }

    @Override
    public void d(String tag, String message) {

    }

    @Override
    public void d(String tag, String message, Throwable th) {

    }

    @Override
    public void i(String tag, String message) {

    }

    @Override
    public void i(String tag, String message, Throwable th) {

    }

    @Override
    public void w(String tag, String message) {

    }

    @Override
    public void w(String tag, String message, Throwable th) {

    }

    @Override
    public void e(String tag, String message) {

    }

    @Override
    public void e(String tag, String message, Throwable th) {

    }
}
