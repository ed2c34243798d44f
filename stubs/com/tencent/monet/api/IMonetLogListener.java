package com.tencent.monet.api;

/** Stand-in for the Monet core (the maker's video post-processing engine): where the core's log lines go. */
public interface IMonetLogListener {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);
}
