package com.tencent.faceverifyinterface;

/** Stand-in for the face-verify SDK's log interface, which the host implements to receive the SDK's log. */
public interface IFaceVeritfyLog {
    void init(IFaceVeritfyLog log);

    void d(String tag, String format, Object... args);

    void e(String tag, String format, Object... args);

    void i(String tag, String format, Object... args);

    void v(String tag, String format, Object... args);

    void w(String tag, String format, Object... args);

    void printException(Throwable throwable);

    void printException(String tag, Throwable throwable);

    void printException(String tag, Throwable throwable, String message);

    void printStackTrace(Throwable throwable);
}
