// Stand-in for the RMonitor SDK facade (com.tencent.rmonitor.RMonitor), the maker's performance monitor, not
// rebuilt: properties (context 107, app key 100, app id 101, user 102, version 103, log level 104, host 105,
// device id 106, abi 110) are kept, the log level is handed to the Logger and the context to BaseInfo (the
// application and the SDK's preferences); startMonitors records the monitor bits it was asked for. No monitor
// runs and nothing is sent, as there is no RMonitor server here.
package com.tencent.rmonitor;

import android.app.Application;
import android.content.Context;
import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.common.logger.LogState;
import com.tencent.rmonitor.common.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class RMonitor {
    public static final int PROPERTY_LOG_LEVEL = 104;
    public static final int PROPERTY_CONTEXT = 107;
    private static final Map<Integer, Object> properties = new HashMap<>();
    private static int startedMonitors;

    public static synchronized boolean setProperty(int key, Object value) {
        properties.put(key, value);
        if (key == PROPERTY_CONTEXT && value instanceof Context) {
            BaseInfo.initInfo((Application) ((Context) value).getApplicationContext());
        }
        if (key == PROPERTY_LOG_LEVEL && value instanceof Integer) {
            for (LogState state : LogState.values()) {
                if (state.getLevel() == (Integer) value) {
                    Logger.setLogLevel(state);
                }
            }
        }
        return true;
    }

    public static synchronized void startMonitors(int monitors) {
        startedMonitors |= monitors;
        Logger.INSTANCE.i("RMonitor", "startMonitors " + monitors);
    }
}
