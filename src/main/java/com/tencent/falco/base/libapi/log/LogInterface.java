package com.tencent.falco.base.libapi.log;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LogInterface extends ServiceBaseInterface {
    void d(String tag, String format, Object... args);
    void e(String tag, String format, Object... args);
    void i(String tag, String format, Object... args);
    void init(LogInterface.LogAdapter logAdapter);
    void printException(Throwable throwable);
    void printException(String tag, Throwable throwable);
    void printException(String tag, Throwable exception, String message);
    void printStackTrace(Throwable throwable);
    void v(String tag, String format, Object... args);
    void w(String tag, String format, Object... args);
}
