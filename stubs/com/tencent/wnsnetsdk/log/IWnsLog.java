// Stand-in for the WNS SDK's log sink (com.tencent.wnsnetsdk.log.IWnsLog): the host hands its log
// to Global.setWnsLog; the stand-in writes its own lines through it.
package com.tencent.wnsnetsdk.log;

public interface IWnsLog {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void v(String tag, String msg, Throwable tr);

    void d(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);
}
