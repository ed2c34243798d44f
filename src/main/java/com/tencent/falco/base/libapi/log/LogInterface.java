package com.tencent.falco.base.libapi.log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * The SDK's log; format and args as String.format.
 */
public interface LogInterface extends ServiceBaseInterface {

    /**
     * Hands a log to code that logs outside the services (the effect SDK…).
     */
    interface LogAdapter {
        LogInterface getLog();
    }

    void init(LogAdapter logAdapter);

    void d(String tag, String format, Object... args);

    void e(String tag, String format, Object... args);

    void i(String tag, String format, Object... args);

    void v(String tag, String format, Object... args);

    void w(String tag, String format, Object... args);

    void printException(Throwable throwable);

    void printException(String tag, Throwable throwable);

    void printException(String tag, Throwable exception, String message);

    void printStackTrace(Throwable throwable);
}
