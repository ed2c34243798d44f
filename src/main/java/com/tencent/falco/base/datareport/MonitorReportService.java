/*
 * Keeps one running record per command or URL, updated under the object's lock by each success or
 * error callback. Each callback also raises a shared counter. When the counter reaches the flush
 * count, every record is written to the log and both the records and the counter are cleared. The
 * flush count can be changed at run time through setReportConfig. onDestroy flushes whatever is
 * left.
 */
package com.tencent.falco.base.datareport;

import android.content.Context;

import com.tencent.falco.base.libapi.datareport.MonitorReportInterface;
import com.tencent.falco.base.libapi.log.LiveLogger;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Counts the SDK's requests by command (or URL): successes, errors, total cost; the counts are written to
 * the log and reset on flush, or after "count" requests (remote config net_monitor_frequency).
 */
public class MonitorReportService implements MonitorReportInterface {
    private static final String TAG = "MonitorReportService";

    public static class Stat {
        public int success;
        public int error;
        public long totalCost;
        public String lastError;
    }

    /**
     * Insertion order is kept, so a flush logs commands in the order they were first seen.
     */
    private final Map<String, Stat> stats = new LinkedHashMap<>();
    /**
     * The number of recorded requests, of any command, that triggers an automatic flush.
     */
    private int flushCount = 100;
    /**
     * Requests recorded since the last flush, across all commands.
     */
    private int recorded;

    /**
     * A null config keeps the default.
     */
    public synchronized void setReportConfig(JSONObject config) {
        if (config != null) {
            // A missing "count" keeps the current value; 0 or a negative count becomes 1, so every
            // request flushes at once.
            flushCount = Math.max(1, config.optInt("count", flushCount));
        }
    }

    @Override
    public synchronized void onRequestSuccess(String cmd, long costTime) {
        Stat stat = stat(cmd);
        stat.success++;
        // Cost is summed over successes and errors alike, so totalCost is not the cost of
        // successes alone.
        stat.totalCost += costTime;
        recorded();
    }

    @Override
    public synchronized void onChannelRequestError(String cmd, long costTime, int wnsCode, int code, String errMsg) {
        Stat stat = stat(cmd);
        stat.error++;
        stat.totalCost += costTime;
        // Only the latest error is kept; each new error overwrites the one before it.
        stat.lastError = wnsCode + "/" + code + " " + errMsg;
        recorded();
    }

    @Override
    public synchronized void onHttpRequestError(String url, long costTime, int code, String errMsg) {
        Stat stat = stat(url);
        stat.error++;
        stat.totalCost += costTime;
        // HTTP errors are keyed by URL, but they share the same map as channel commands.
        stat.lastError = code + " " + errMsg;
        recorded();
    }

    public synchronized Stat getStat(String cmd) {
        // Returns the live record, not a copy. It is null for a command never seen, and null again
        // after any flush.
        return stats.get(cmd);
    }

    @Override
    public synchronized void flush() {
        for (Map.Entry<String, Stat> e : stats.entrySet()) {
            Stat s = e.getValue();
            LiveLogger.i(TAG, "%s success=%d error=%d cost=%d last=%s", e.getKey(), s.success, s.error, s.totalCost, s.lastError);
        }
        stats.clear();
        recorded = 0;
    }

    private Stat stat(String cmd) {
        // All null commands share one key and are counted together.
        String key = cmd == null ? "" : cmd;
        Stat stat = stats.get(key);
        if (stat == null) {
            stat = new Stat();
            stats.put(key, stat);
        }
        return stat;
    }

    private void recorded() {
        // For example, with a flush count of 3, the third request since the last flush logs and
        // clears everything, and counting restarts from 0.
        if (++recorded >= flushCount) {
            flush();
        }
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
        // The counts left over at destruction are logged, so they are not lost.
        flush();
    }
}
