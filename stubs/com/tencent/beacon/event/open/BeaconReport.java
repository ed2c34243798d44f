// Stand-in for the Beacon report SDK (com.tencent.beacon.event.open.BeaconReport): no analytics
// server here; each accepted event is appended as one JSON line to <filesDir>/beacon/events.log.
// The device ids (qimei) are made once and kept in SharedPreferences. Events reported before
// start, or without a code, are refused.
package com.tencent.beacon.event.open;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.beacon.base.util.BeaconLogger;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class BeaconReport {
    public static final int ERROR_NOT_STARTED = 101;
    public static final int ERROR_BAD_EVENT = 102;
    public static final int ERROR_IO = 103;
    private static final BeaconReport INSTANCE = new BeaconReport();

    private final AtomicLong nextId = new AtomicLong(1);
    private Context context;
    private String appKey;
    private String appVersion = "";
    private String channelId = "";
    private BeaconLogger logger;
    private Qimei qimei;

    public interface QimeiCallback {
        void onQimeiDispatch(Qimei qimei);
    }

    public static class Qimei {
        private final String qimeiOld;
        private final String qimeiNew;

        Qimei(String qimeiOld, String qimeiNew) {
            this.qimeiOld = qimeiOld;
            this.qimeiNew = qimeiNew;
        }

        public String getQimeiOld() { return qimeiOld; }

        public String getQimeiNew() { return qimeiNew; }
    }

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public String getSDKVersion() {
        return "4.1.0-standin";
    }

    public void setAppVersion(String version) { appVersion = version; }

    public void setChannelID(String channel) { channelId = channel; }

    /**
     * This stub ignores the flag; in the Beacon SDK it switches the SDK's own log output on or
     * off.
     */
    public void setLogAble(boolean able) { }

    public void setLogger(BeaconLogger beaconLogger) { logger = beaconLogger; }

    public synchronized void start(Context ctx, String key, BeaconConfig config) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        appKey = key;
        SharedPreferences sp = context.getSharedPreferences("beacon_standin", Context.MODE_PRIVATE);
        String id = sp.getString("qimei36", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("qimei36", id).apply();
        }
        qimei = new Qimei(id.replace("-", "").substring(0, 16), id);
    }

    /** Null before start. */
    public Qimei getQimei() {
        return qimei;
    }

    public void getQimei(QimeiCallback callback) {
        callback.onQimeiDispatch(qimei);
    }

    public synchronized EventResult report(BeaconEvent event) {
        long id = nextId.getAndIncrement();
        if (context == null) return new EventResult(ERROR_NOT_STARTED, id, "beacon not started");
        if (event == null || event.code == null || event.code.isEmpty()) return new EventResult(ERROR_BAD_EVENT, id, "event without code");
        File dir = new File(context.getFilesDir(), "beacon");
        dir.mkdirs();
        try (FileWriter w = new FileWriter(new File(dir, "events.log"), true)) {
            JSONObject line = new JSONObject()
                    .put("id", id)
                    .put("appKey", event.appKey != null ? event.appKey : appKey)
                    .put("code", event.code)
                    .put("type", event.type.name())
                    .put("appVersion", appVersion)
                    .put("channel", channelId)
                    .put("params", new JSONObject(event.params));
            w.write(line.toString());
            w.write('\n');
        } catch (IOException | org.json.JSONException e) {
            if (logger != null) logger.printStackTrace(e);
            return new EventResult(ERROR_IO, id, String.valueOf(e.getMessage()));
        }
        return new EventResult(0, id, "");
    }
}
