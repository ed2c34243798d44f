// Stand-in for the Beacon report SDK's logger type (com.tencent.beacon.base.util.BeaconLogger).
package com.tencent.beacon.base.util;

public interface BeaconLogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void printStackTrace(Throwable throwable);
}
