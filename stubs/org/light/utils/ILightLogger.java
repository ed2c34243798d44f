/*
 * Stand-in for the Light effects SDK (org.light), a GPU renderer of beauty, filter and sticker
 * effects that is not rebuilt here: only the members the app calls. The SDK licence always refuses
 * (LightEngine.initAuth), so the app never builds an engine and these parts stay idle.
 */
package org.light.utils;

/** Where the SDK writes its log lines. */
public interface ILightLogger {

    void log(int level, String tag, String message);

    void log(int level, String tag, String message, Throwable th);

    void v(String tag, String message);

    void v(String tag, String message, Throwable th);

    void d(String tag, String message);

    void d(String tag, String message, Throwable th);

    void i(String tag, String message);

    void i(String tag, String message, Throwable th);

    void w(String tag, String message);

    void w(String tag, String message, Throwable th);

    void e(String tag, String message);

    void e(String tag, String message, Throwable th);
}
