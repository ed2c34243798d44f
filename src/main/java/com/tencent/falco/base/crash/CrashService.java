/*
 * Sets up Bugly crash reporting from values supplied by a CrashAdapter and the Context captured in
 * onCreate. start reads both, so init and onCreate must run before it. setUid updates the uid that
 * the crash callback reads and also sets it as Bugly's user id. At crash time the callback
 * attaches user, app and host-version fields and calls the adapter's hook.
 */
package com.tencent.falco.base.crash;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.falco.base.libapi.crash.CrashInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * 使用Bugly进行crash收集
 */
public class CrashService implements CrashInterface {

    private Context context;

    private CrashAdapter crashAdapter;

    /**
     * Stays 0 until setUid runs. The callback reads it at crash time, so a later setUid still
     * shows up in reports.
     */
    private long uid = 0;

    @Override
    public void init(CrashAdapter adapter) {
        this.crashAdapter = adapter;
    }

    @Override
    public void setUid(long uid) {
        this.uid = uid;
        CrashReport.setUserId(String.valueOf(uid));
    }

    @Override
    public void onCreate(Context context) {
        this.context = context;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void clearEventOutput() {

    }

    @Override
    public void start() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.context);
        strategy.setAppVersion(crashAdapter.getVersion());
        strategy.setDeviceID(crashAdapter.getDeviceId());
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {

            @Override
            public synchronized Map<String, String> a(int crashType, String errorType, String crashMessage, String crashStack) {
                // Built fresh for each crash, so it carries the latest uid and adapter values.
                Map<String, String> map = new HashMap<>();
                map.put("UserID", String.valueOf(uid));
                map.put("AppID", crashAdapter.liveAppId());
                map.put("HostVersion", crashAdapter.getVersion());
                return map;
            }

            @Override
            public synchronized byte[] b(int crashType, String errorType, String crashMessage, String crashStack) {
                try {
                    // The adapter hook runs before the payload bytes are returned. If anything
                    // throws, the method falls through and returns null.
                    crashAdapter.onCrashHandleStart();
                    return "Extra data.".getBytes("UTF-8");
                } catch (Exception e) {

                }
                return null;
            }
        });
        // Bugly is initialised with the application context derived from the stored one, using the
        // crash app id from the adapter.
        Context context = this.context.getApplicationContext();
        CrashReport.initCrashReport(context, crashAdapter.crashAppId(), false, strategy);
    }
}
