/*
 * Logging hook with info, debug, warning and error levels, each taking a tag, a message and an
 * optional throwable.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.Nullable;

public interface ILogger {

    void i(String tag, String msg, @Nullable Throwable throwable);

    void d(String tag, String msg, @Nullable Throwable throwable);

    void w(String tag, String msg, @Nullable Throwable throwable);

    void e(String tag, String msg, @Nullable Throwable throwable);

}
