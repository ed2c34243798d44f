/*
 * Collects the parameters for one event and sends them through VideoReport. init seeds the public
 * map with common adapter params. Chained addKeyValue calls fill the private map. report records
 * the event name and session id, then passes the task to DataReportService.reportDTEvent. run
 * builds the final payload: it adds host-supplied business params to both maps and nests them,
 * with the app key, under fixed keys. The two maps are the state shared between the chained calls
 * and run.
 */
package com.tencent.falco.base.datareport;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.falco.base.datareport.utils.CommonDataConverter;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.datareport.IReportTask;
import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.qqlive.module.videoreport.VideoReport;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据上报的具体实现类.
 * 外部可以通过链式调用方式设置上报内容，最终调用{@link #report(String)}来上报
 */
public class DTReportTaskImpl implements IReportTask, Runnable {
    private static final String TAG = "DTReportTaskImpl";

    /**
     * Seeded by init. run later adds livesdk_biz_params.
     */
    private final Map<String, String> reportPubParams = new HashMap<>();
    /**
     * Filled by addKeyValue. run later adds udf_biz_kv.
     */
    private final Map<String, String> reportPriParams = new HashMap<>();

    private String eventName;
    private long sessionId;

    private DataReportInterface.DataReportAdapter dataReportAdapter;
    private DataReportService dataReportService;

    /**
     * Asks the host for the value named paramName for the current eventName, so it needs report to
     * have run first. If the adapter, host proxy or report interface is null it returns "", and
     * run stores that empty string instead of dropping the key.
     */
    private String getBizPriParams(String paramName) {
        if (dataReportAdapter == null
                || dataReportAdapter.getHostProxy() == null
                || dataReportAdapter.getHostProxy().getReportInterface() == null) {
            return "";
        }

        Bundle bundle = new Bundle();
        bundle.putString("paramName", paramName);
        return dataReportAdapter
                .getHostProxy()
                .getReportInterface()
                .getHostReportPrivateData(eventName, bundle);
    }

    @Override
    public IReportTask addKeyValue(String key, int value) {
        // Null or empty keys are ignored. Repeating a key overwrites the earlier value, so the
        // last call wins.
        if (TextUtils.isEmpty(key)) {
            return this;
        }

        reportPriParams.put(key, String.valueOf(value));

        return this;
    }

    @Override
    public IReportTask addKeyValue(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }

        reportPriParams.put(key, String.valueOf(value));

        return this;
    }

    @Override
    public IReportTask addKeyValue(String key, double value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }

        // Numbers are stored as text via String.valueOf; for example, a double 3 becomes "3.0".
        reportPriParams.put(key, String.valueOf(value));

        return this;
    }

    @Override
    public IReportTask addKeyValue(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return this;
        }

        // The string is stored exactly as given, null included.
        reportPriParams.put(key, value);

        return this;
    }

    @Override
    public Runnable buildTask() {
        // The task is its own Runnable, so the returned object shares these maps and fields.
        return this;
    }

    @Override
    public String getReportEventName() {
        return eventName;
    }

    @Override
    public long getReportSessionId() {
        return sessionId;
    }

    public void init(DataReportInterface dataReportService, DataReportInterface.DataReportAdapter dataReportAdapter) {
        this.dataReportAdapter = dataReportAdapter;
        // Only a DataReportService can dispatch the task. With any other implementation the field
        // stays null and report does nothing.
        if (dataReportService instanceof DataReportService) {
            this.dataReportService = ((DataReportService) dataReportService);
        }
        // putAll merges, so a second init overwrites any common keys already present.
        reportPubParams.putAll(CommonDataConverter.getDTCommonParams(dataReportAdapter));
    }

    @Override
    public void report(String eventName) {
        if (this.dataReportService == null) {
            return;
        }

        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        this.eventName = eventName;

        try {
            // If livesdk_session_id is missing or not numeric, parseLong throws. sessionId then
            // keeps its previous value, which is 0 for a new task.
            this.sessionId = Long.parseLong(
                    reportPubParams.get("livesdk_session_id"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        this.dataReportService.reportDTEvent(this);
    }

    @Override
    public void run() {
        if (!VideoReport.isInit()) {
            LiveLogger.i(TAG, "datong sdk is not init");
            return;
        }

        // Host lookups are only made when a service is set. If they fail, the error is logged and
        // the event is still sent with whatever the maps already hold.
        if (this.dataReportService != null) {
            try {
                String bizPubParams = getBizPriParams("livesdk_biz_params");
                reportPubParams.put("livesdk_biz_params", bizPubParams);

                String bizPriParams = getBizPriParams("udf_biz_kv");
                reportPriParams.put("udf_biz_kv", bizPriParams);
            } catch (Exception e) {
                LiveLogger.e(TAG, e.getMessage());
            }
        }

        // The two maps are nested under their own keys, not flattened. dt_appkey comes from the
        // adapter that init stored.
        Map<String, Object> params = new HashMap<>();
        params.put("livesdk_biz_pub_params", reportPubParams);
        params.put("livesdk_udf_kv", reportPriParams);
        params.put("dt_appkey", this.dataReportAdapter.getAppKey());

        VideoReport.reportEvent(eventName, params);
    }
}
