package com.tencent.falco.base.log;

import android.content.Context;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.log.LogSdkServiceInterface;
import com.tencent.falco.base.libapi.log.OnlineLogInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the titled online-log records and hands them to the log SDK's files, at once for the
 * "immediately" ones or when max_count records wait. The remote config ("online_log_config": enable,
 * max_count) can switch it off.
 */
public class OnlineLogService implements OnlineLogInterface {
    private static final String[] LEVELS = {"D", "I", "W", "E"};
    private final ServiceAccessor accessor;
    private final List<String> pending = new ArrayList<>();
    private boolean enabled = true;
    private int maxCount = 50;

    public OnlineLogService(ServiceAccessor accessor) {
        this.accessor = accessor;
    }

    /**
     * An empty or unreadable config keeps the defaults.
     */
    public void init(String config) {
        if (config == null || config.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(config);
            enabled = json.optInt("enable", 1) == 1;
            maxCount = Math.max(1, json.optInt("max_count", maxCount));
        } catch (JSONException e) {
            // keeps the defaults
        }
    }

    @Override
    public synchronized void log(int level, String title, String tag, String msg, boolean immediately) {
        if (!enabled) {
            return;
        }
        String lvl = level >= 0 && level < LEVELS.length ? LEVELS[level] : "I";
        pending.add(lvl + "/" + tag + " [" + title + "] " + msg);
        if (immediately || pending.size() >= maxCount) {
            flush();
        }
    }

    /**
     * Writes the waiting records to the log SDK and flushes its files; they wait while no log SDK exists.
     */
    public synchronized void flush() {
        LogSdkServiceInterface logSdk = accessor == null ? null : accessor.getService(LogSdkServiceInterface.class);
        LogInterface log = logSdk == null ? null : logSdk.getLog();
        if (log == null) {
            return;
        }
        for (String line : pending) {
            log.i("OnlineLog", "%s", line);
        }
        pending.clear();
        logSdk.flush();
    }

    public synchronized int pendingCount() {
        return pending.size();
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        flush();
    }
}
