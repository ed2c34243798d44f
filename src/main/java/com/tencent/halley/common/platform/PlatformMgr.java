/*
 * Routes module calls to the current platform proxy and fans platform callbacks out to the module
 * clients it holds. A single eagerly built instance registers state, settings and HTTP scheduler
 * clients keyed by service id. In a remote, non-SDK process it also arms repeating timers that
 * periodically ask the proxy to sync settings and schedule data. startPlatform picks the proxy in
 * SDK mode, registers this object as its listener, then starts it. Callbacks for settings or
 * schedule updates reset the matching timer before passing the event on to every client.
 */
package com.tencent.halley.common.platform;

import com.tencent.halley.common.SDKBaseInfo;
import com.tencent.halley.common.base.SettingsQuerier;
import com.tencent.halley.common.base.TimerUtil;
import com.tencent.halley.common.platform.clients.ModuleClient;
import com.tencent.halley.common.platform.clients.SettingsClient;
import com.tencent.halley.common.platform.clients.StateClient;
import com.tencent.halley.common.platform.clients.http.HttpSchedulerClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IPC进程里的APP调用，分发给IPC进程里的各种服务
 */
public class PlatformMgr implements IModuleCall, IPlatformListener {
    private static final String TAG = "halley-cloud-PlatformMgr";

    /**
     * Created at class load, so the constructor's client registration and timer setup run once per
     * process.
     */
    private static PlatformMgr sInstance = new PlatformMgr();

    /**
     * Target of every forwarding call. startPlatform assigns it only in SDK mode, so in other
     * modes it must be set through package access before startPlatform or any forwarding call.
     */
    IPlatformProxy currentProxy;
    /**
     * Keyed by each client's serviceid(); a second client with the same id would replace the
     * first.
     */
    private Map<String, ModuleClient> moduleClientMap = new ConcurrentHashMap<String, ModuleClient>();
    /**
     * Timer bodies are kept as fields so refresh can cancel the same Runnable before rescheduling
     * it.
     */
    private Runnable settingTimerTask = new Runnable() {
        @Override
        public void run() {
            syncSettings();
        }
    };
    private Runnable scheduleTimerTask = new Runnable() {
        @Override
        public void run() {
            syncScheduleRsp();
        }
    };

    private PlatformMgr() {
        addModuleClient(new StateClient());
        addModuleClient(new SettingsClient());
        addModuleClient(new HttpSchedulerClient());
        // The first sync runs after 30000 ms; refresh does nothing in SDK mode or outside the
        // remote process.
        refresh(settingTimerTask, 30000);
        refresh(scheduleTimerTask, 30000);
    }

    private void addModuleClient(ModuleClient client) {
        moduleClientMap.put(client.serviceid(), client);
    }

    public static PlatformMgr getInstance() {
        return sInstance;
    }

    /**
     * Cancels any pending run of the task first, so a reschedule replaces the repeat rather than
     * adding a second one. For example, a settings update restarts the settings timer at the newly
     * read period.
     */
    private void refresh(Runnable task, long refreshPeriod) {
        if (!SDKBaseInfo.isSDKMode() && SDKBaseInfo.psInRemoteProcess) {
            TimerUtil.getInstance().cancel(task);
            TimerUtil.getInstance().updateScheduleRepeat(task, refreshPeriod);
        }
    }

    @Override
    public void addTag(String tag) {
        currentProxy.addTag(tag);
    }

    /**
     * The cast assumes the client registered under the access-scheduler id implements
     * ISchedulerClient; returns null if no client is registered under that id.
     */
    public ISchedulerClient getSchedulerClient() {
        return (ISchedulerClient) moduleClientMap.get(ServiceID.ServiceId_AccessSche);
    }

    public ISettingsClient getSettingsClient() {
        return (ISettingsClient) moduleClientMap.get(ServiceID.ServiceId_Settings);
    }

    @Override
    public void keepPlatformAlive() {
    }

    @Override
    public void onAccessScheduleRsp(String domain, byte[] rspData, String from) {
        // Each schedule response postpones the next periodic schedule sync by the period read from
        // the app_ipc_timertask_gap setting; after that, every client sees the response.
        refresh(scheduleTimerTask, SettingsQuerier.queryInt("app_ipc_timertask_gap", 0, 3600000, 60000));
        for (ModuleClient client : moduleClientMap.values()) {
            client.onAccessScheduleRsp(domain, rspData, from);
        }
    }

    @Override
    public void onDeviceidChanged(String deviceid) {
        for (ModuleClient client : moduleClientMap.values()) {
            client.onDeviceidChanged(deviceid);
        }
    }

    @Override
    public void onHttpUsed(final int scene) {
        // Posted to the SDK handler, so the proxy is called on that handler's thread rather than
        // the caller's, and currentProxy is read only when the task runs.
        SDKBaseInfo.getSDKHandler().post(new Runnable() {
            @Override
            public void run() {
                PlatformMgr.this.currentProxy.onHttpUsed(scene);
            }
        });
    }

    @Override
    public void onPlatformStarted() {
        for (ModuleClient client : moduleClientMap.values()) {
            client.onPlatformStarted();
        }
    }

    @Override
    public void onUpdateSettings(String name, String value) {
        refresh(settingTimerTask, SettingsQuerier.queryInt("app_ipc_timertask_gap", 0, 3600000, 60000));
        for (ModuleClient client : moduleClientMap.values()) {
            client.onUpdateSettings(name, value);
        }
    }

    @Override
    public void registUser(String key) {
        currentProxy.registUser(key);
    }

    @Override
    public void removeTag(String tag) {
        currentProxy.removeTag(tag);
    }

    @Override
    public void setAppBackground(boolean appisBackground) {
        // Only a real change updates the shared flag and reaches the proxy; repeated calls with
        // the same value do nothing.
        boolean oldValue = SDKBaseInfo.appisBackground;
        boolean newValue = appisBackground;
        if (oldValue != newValue) {
            SDKBaseInfo.appisBackground = appisBackground;
            currentProxy.setAppBackground(appisBackground);
        }
    }

    @Override
    public void setPushOn(boolean on) {
        currentProxy.setPushOn(on);
    }

    public void startPlatform() {
        if (SDKBaseInfo.isSDKMode()) {
            currentProxy = PlatformHandler.getInstance();
        }
        // The listener is set before starting so that callbacks fired during or after start reach
        // this manager.
        currentProxy.setPlatformListener(this);
        currentProxy.startPlatform();
    }

    @Override
    public void syncScheduleRsp() {
        currentProxy.syncScheduleRsp();
    }

    @Override
    public void syncSettings() {
        currentProxy.syncSettings();
    }
}
