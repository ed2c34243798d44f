/*
 * Builds report tasks and sends them through the Beacon report library. Plain tasks are
 * user-action events; quality tasks are quality events. Each is filled with the caller's fields
 * plus common values from the adapter set in init, and is then reported. DT tasks are built here
 * but reported through reportDTEvent on the logic thread. init should come before any task is
 * sent, because every common value and the app key are read from the adapter.
 */
package com.tencent.falco.base.datareport;

import android.content.Context;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.beacon.event.open.EventType;
import com.tencent.falco.base.datareport.utils.CommonDataConverter;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.IReportTask;
import com.tencent.falco.base.libapi.datareport.ReportTask;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.falco.utils.ThreadCenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the SDK's events through Beacon: user actions and quality records with the common values of the
 * app and the user; DT events through the DT report.
 */
public class DataReportService implements DataReportInterface {
    private static final String TAG = "DataReportService";
    public static final String EVENT_USER_ACTION = "livesdk_user_action";
    public static final String EVENT_QUALITY = "livesdk_quality";
    /**
     * Null until init is called; sending before then reports a null app key.
     */
    private DataReportAdapter adapter;

    @Override
    public void init(DataReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public ReportTask newTask() {
        // User-action tasks get the general common values in send, not the quality log keys.
        return new BeaconTask(EVENT_USER_ACTION, false);
    }

    @Override
    public ReportTask newQualityTask() {
        // The true flag makes send add the log-monitor common keys instead of the general common
        // values.
        return new BeaconTask(EVENT_QUALITY, true);
    }

    @Override
    public IReportTask newDTReportTask() {
        DTReportTaskImpl task = new DTReportTaskImpl();
        // The DT task keeps this service and the adapter, so it can later hand itself back to
        // reportDTEvent.
        task.init(this, adapter);
        return task;
    }

    /**
     * DT events are reported on the logic thread.
     */
    void reportDTEvent(IReportTask task) {
        // Only the runnable from buildTask is posted, so the report runs later on the logic thread
        // and not on the caller's.
        ThreadCenter.postLogicTask(task.buildTask());
    }

    @Override
    public Map<String, String> getCommonReportParam() {
        // A new map is filled on each call, so callers may change the result without touching any
        // task.
        Map<String, String> params = new HashMap<>();
        CommonDataConverter.appendBeaconCommonParams(adapter, params);
        return params;
    }

    @Override
    public void reportEvent(String page, String module, String actType, Map<String, String> params) {
        // The event code comes from newTask, so reportEvent always sends a user-action event.
        ReportTask task = newTask().setPage(page).setModule(module).setActType(actType);
        // With null params, only page, module and action type are sent, plus the common values.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                task.addKeyValue(e.getKey(), e.getValue());
            }
        }
        task.send();
    }

    /**
     * Each DT report asks the host for the room's private values when it is sent, so reports from now on carry
     * them; nothing is held back until then.
     */
    @Override
    public void notifyBizParamsReady() {
        LiveLogger.i(TAG, "biz params ready");
    }

    private class BeaconTask extends ReportTask {
        private final String eventCode;
        private final boolean quality;

        BeaconTask(String eventCode, boolean quality) {
            this.eventCode = eventCode;
            this.quality = quality;
        }

        @Override
        public void send() {
            Map<String, String> fields = getFields();
            if (quality) {
                CommonDataConverter.appendLogMonitorCommonKey(adapter, fields);
            } else {
                CommonDataConverter.appendBeaconCommonParams(adapter, fields);
            }
            // The common keys go into the map from getFields just before the event is built, so
            // they are added at send time.
            BeaconEvent event = BeaconEvent.builder()
                    .withAppKey(adapter == null ? null : adapter.getAppKey())
                    .withCode(eventCode)
                    .withType(isRealTimeUpload() ? EventType.REALTIME : EventType.NORMAL)
                    .withParams(fields)
                    .build();
            EventResult result = BeaconReport.getInstance().report(event);
            // A failed report is only logged with its code and message; it is not retried.
            if (!result.isSuccess()) {
                LiveLogger.w(TAG, "report %s failed: %s", eventCode, result.errMsg);
            }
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
    }
}
