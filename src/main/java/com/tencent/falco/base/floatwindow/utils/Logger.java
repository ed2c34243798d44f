package com.tencent.falco.base.floatwindow.utils;

public interface Logger {
    void d(String tag, String msg);
    void e(String tag, String msg, Exception e);
    void i(String tag, String msg);
    void w(String tag, String msg);
}
