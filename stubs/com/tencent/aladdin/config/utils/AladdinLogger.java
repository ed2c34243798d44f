// Stand-in for the remote-config SDK's logger type (com.tencent.aladdin.config.utils.AladdinLogger).
package com.tencent.aladdin.config.utils;

public interface AladdinLogger {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable t);

    boolean isDebugVersion();
}
