/*
 * Sends at most one memory quantile report per process from the peak PSS, VSS and Java heap values
 * that MemoryInfoCache read from SharedPreferences when it was built, which are the peaks stored
 * by the previous run. The caller's thread checks the values and sets the once-only flag. The JSON
 * payload is then built and handed to ReporterMachine on the reporter thread, because the handler
 * is bound to that looper.
 */
package com.tencent.rmonitor.base.reporter.quantile;

import android.os.Handler;

import com.tencent.rmonitor.base.meta.BaseInfo;
import com.tencent.rmonitor.base.reporter.IReporter;
import com.tencent.rmonitor.base.reporter.ReporterMachine;
import com.tencent.rmonitor.base.reporter.builder.ReportDataBuilder;
import com.tencent.rmonitor.base.reporter.data.ReportData;
import com.tencent.rmonitor.common.logger.Logger;
import com.tencent.rmonitor.common.thread.ThreadManager;
import com.tencent.rmonitor.common.util.AppInfo;

import org.json.JSONException;
import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;

/**
 * 单例
 */
public class MemQuantileReporter extends Handler {
    private static final String TAG = "RMonitor_report_QuantileReporter";

    private static MemQuantileReporter sInstance = null;
    /**
     * Set on the first call whether or not a report is actually posted, so later calls always
     * return at once.
     */
    private boolean mHasReported = false;

    private MemQuantileReporter() {
        // Binding to the reporter looper makes every Runnable passed to post() run on that thread,
        // one after another.
        super(ThreadManager.getReporterThreadLooper());
    }

    /**
     * Double-checked lazy creation, so the first caller builds the singleton and its looper
     * binding.
     */
    public static MemQuantileReporter getInstance() {
        if (sInstance == null) {
            synchronized (MemQuantileReporter.class) {
                if (sInstance == null) {
                    sInstance = new MemQuantileReporter();
                }
            }
        }
        return sInstance;
    }

    public void reportQuantileEvent() {
        if (mHasReported) {
            return;
        }
        // The flag is set before the zero check, so a first call that finds no stored peaks still
        // suppresses every later attempt.
        mHasReported = true;

        final long pss = MemoryInfoCache.getInstance().getLastMaxPss();
        final long vss = MemoryInfoCache.getInstance().getLastMaxVss();
        final long javaHeap = MemoryInfoCache.getInstance().getLastMaxJavaHeap();

        // A value of 0 is the SharedPreferences default, meaning no peak was stored by an earlier
        // run, so nothing is sent.
        if (pss == 0 || vss == 0 || javaHeap == 0) {
            return;
        }

        this.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONObject attributes = new JSONObject();
                    attributes.put("process_name", AppInfo.obtainProcessName(BaseInfo.app));
                    // PSS and VSS are kept in kilobytes and converted to bytes here, e.g. 204800
                    // KB becomes 209715200. The Java heap value is already in bytes and is sent
                    // unchanged.
                    attributes.put("pss", pss * 1024);
                    attributes.put("vss", vss * 1024);
                    attributes.put("java_heap", javaHeap);

                    JSONObject params = ReportDataBuilder.makeParam("metric", "memory_quantile");
                    params.put("Attributes", attributes);

                    ReportData data = new ReportData(1, "QUANTILE_EVENT", params, true);
                    // The callback only logs the outcome; a failed report is not retried here and
                    // the flag stays set.
                    ReporterMachine.INSTANCE.reportNow(data,
                            new IReporter.ReportCallback() {
                                @Override
                                public void onCached() {
                                }

                                @Override
                                public void onFailure(int errorCode, @NotNull String errorMsg, int dataId) {
                                    Logger.INSTANCE.e(TAG, "reportQuantileEvent fail! errorCode = "
                                            + errorCode + ", errorMsg = " + errorMsg);
                                }

                                @Override
                                public void onSuccess(int dataId) {
                                    Logger.INSTANCE.d(TAG, "reportQuantileEvent success!");
                                }
                            });
                } catch (JSONException e) {
                    // A JSON error drops the report, but mHasReported is already true, so it is
                    // not attempted again.
                    Logger.INSTANCE.exception(TAG, e);
                }
            }
        });
    }
}
