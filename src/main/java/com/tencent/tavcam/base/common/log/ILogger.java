/*
 * Declares the logging sink that Logger forwards to once one is installed, with info, debug, warn,
 * error and verbose levels and overloads taking a throwable or format arguments.
 */
package com.tencent.tavcam.base.common.log;

/**
 * logger interface
 */

public interface ILogger {

    void i(String tag, String info);

    void d(String tag, String info);

    void w(String tag, String info);

    void e(String tag, String info);

    void e(String tag, Throwable throwable);

    void e(Throwable throwable);

    void e(String tag, String info, Throwable throwable);

    void i(String tag, String info, Throwable throwable);

    void d(String tag, String info, Throwable throwable);

    void v(String tag, String info);

    void v(String tag, String format, Object... args);
}
