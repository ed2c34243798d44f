/*
 * A singleton that installs Tenon split loading and implements SplitInstallManager by passing each
 * call to a Play Core SplitInstallManager it stores. attachBaseContext, or getInstance on first
 * use, builds the instance and runs Tenon.install. onApplicationCreated runs only in process code
 * 0. There it registers for LoginEvent and, when the stored flag is on, creates and stores the
 * SplitInstallManager and calls Tenon.onApplicationCreated. Every later LoginEvent re-reads the
 * flag through Holder.refresh, which can finish that setup and reports the init results.
 */
package com.tencent.rijvideo.common.tenon;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.tencent.android.tenon.core.SplitConfiguration;
import com.tencent.android.tenon.core.Tenon;
import com.tencent.rijvideo.biz.login.LoginManager.LoginEvent;
import com.tencent.rijvideo.common.VideoApplication;
import com.tencent.rijvideo.common.event.EventBus;
import com.tencent.rijvideo.common.event.IObserver;
import com.tencent.rijvideo.common.log.Logger;
import com.tencent.rijvideo.common.report.StatReporter;
import com.tencent.rijvideo.common.util.PreferenceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TenonManager implements SplitInstallManager, IObserver<LoginEvent> {

    /**
     * Preference key that Holder reads, with false as the default, both when the class loads and
     * on each refresh.
     */
    public static String KEY_TENON_IS_ENABLE = "KEY_TENON_IS_ENABLE";

    private static String TAG = "TenonManager";
    /**
     * Stays null until onApplicationCreated runs with the flag on; every delegating method and
     * isInstall dereference it.
     */
    SplitInstallManager splitInstallManager;

    private TenonManager() {
    }

    private static TenonManager instance;

    /**
     * Each call builds a new manager and runs Tenon.install again, and instance is replaced only
     * after init returns.
     */
    public static void attachBaseContext(Context applicationContext) {
        TenonManager manager = new TenonManager();
        manager.init(applicationContext);
        instance = manager;
        Logger.info(TAG, "attachBaseContext " + applicationContext + " : " + applicationContext.getApplicationContext());

    }

    public static TenonManager getInstance() {
        // Falls back to the application context from VideoApplication.sBaseApp when
        // attachBaseContext has not run.
        if (instance == null) {
            attachBaseContext(VideoApplication.sBaseApp.getContext());
        }
        return instance;
    }

    private void init(Context applicationContext) {
        // Uses TenonLogger and reporters bound to the application context, takes the manifest
        // package name from that context, and turns signature verification on.
        SplitConfiguration configuration = SplitConfiguration.newBuilder()
                .splitLoadMode(2)
                .logger(new TenonLogger())
                .loadReporter(new TenonSplitLoadReporter(applicationContext))
                .manifestPackageName(applicationContext.getPackageName())
                .installReporter(new TenonSplitInstallReporter(applicationContext))
                .verifySignature(true)
                .build();
        Tenon.install(applicationContext, new TenonDownloader(), configuration);
    }

    /**
     * The first read of Holder.sIsEnable loads Holder, which reads the preference at that moment.
     */
    public static boolean isEnableTenon() {
        Logger.info(TAG, "isEnableTenon: " + Holder.sIsEnable);
        return Holder.sIsEnable;
    }

    public static void onApplicationCreated(Context applicationContext) {
        // 只在主进程中执行
        if (VideoApplication.sBaseApp.getProcessCode() != 0) {
            return;
        }
        // Registration comes before the enable check, so a later LoginEvent can still turn Tenon
        // on when it starts out off.
        EventBus.Companion.getInstance().register(instance, LoginEvent.class);
        if (!isEnableTenon()) {
            return;
        }
        SplitInstallManager splitInstallManager = SplitInstallManagerFactory.create(applicationContext);
        // This listener only logs each state update.
        splitInstallManager.registerListener(new SplitInstallStateUpdatedListener() {
            @Override
            public void onStateUpdate(SplitInstallSessionState splitInstallSessionState) {
                Logger.info(TAG, "onStateUpdate : " + splitInstallSessionState);
            }
        });
        // Stored before Tenon.onApplicationCreated, so the delegating methods have a target from
        // this point.
        instance.splitInstallManager = splitInstallManager;

        Tenon.onApplicationCreated();
        Logger.info(TAG, "onApplicationCreated " + applicationContext + " : " + applicationContext.getApplicationContext());
    }

    @Override
    public Task<Void> cancelInstall(int i) {
        return splitInstallManager.cancelInstall(i);
    }

    @Override
    public Task<Void> deferredInstall(List<String> list) {
        return splitInstallManager.deferredInstall(list);
    }

    @Override
    public Task<Void> deferredUninstall(List<String> list) {
        return splitInstallManager.deferredUninstall(list);
    }

    @Override
    public Set<String> getInstalledModules() {
        return splitInstallManager.getInstalledModules();
    }

    @Override
    public Task<SplitInstallSessionState> getSessionState(int i) {
        return splitInstallManager.getSessionState(i);
    }

    @Override
    public Task<List<SplitInstallSessionState>> getSessionStates() {
        return splitInstallManager.getSessionStates();
    }

    @Override
    public void registerListener(SplitInstallStateUpdatedListener splitInstallStateUpdatedListener) {
        splitInstallManager.registerListener(splitInstallStateUpdatedListener);
    }

    @Override
    public boolean startConfirmationDialogForResult(SplitInstallSessionState splitInstallSessionState, Activity activity, int i) throws IntentSender.SendIntentException {
        return splitInstallManager.startConfirmationDialogForResult(splitInstallSessionState, activity, i);
    }

    @Override
    public Task<Integer> startInstall(SplitInstallRequest splitInstallRequest) {
        return splitInstallManager.startInstall(splitInstallRequest);
    }

    @Override
    public void unregisterListener(SplitInstallStateUpdatedListener splitInstallStateUpdatedListener) {
        splitInstallManager.unregisterListener(splitInstallStateUpdatedListener);
    }

    /**
     * Fire and forget: the returned session id is not kept, and both listeners only log.
     */
    public void installModule(String moduleName) {
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        builder.addModule(moduleName);
        Task<Integer> task = startInstall(builder.build());
        task.addOnSuccessListener(new OnSuccessListener<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                Logger.info(TAG, " OnSuccess ");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.info(TAG, " OnFailure ");
            }
        });
    }

    /**
     * The membership test runs against the set returned by the stored SplitInstallManager.
     */
    public boolean isInstall(String moduleName) {
        Set<String> sets = splitInstallManager.getInstalledModules();
        boolean has = sets.contains(moduleName);
        Logger.info(TAG, "has " + moduleName + " : " + has);
        return has;
    }

    @Override
    public void update(LoginEvent o) {
        Holder.refresh();
    }

    /**
     * sIsEnable is set when Java first loads this nested class and is re-read from the preference
     * by refresh.
     */
    private static class Holder {
        static boolean sIsEnable = PreferenceUtil.getBoolean(KEY_TENON_IS_ENABLE, false);

        static void refresh() {
            sIsEnable = PreferenceUtil.getBoolean(KEY_TENON_IS_ENABLE, false);
            // Turning the preference on after startup completes the SplitInstallManager setup on
            // the next LoginEvent, because the field is still null then.
            if (sIsEnable && instance.splitInstallManager == null) {
                onApplicationCreated(VideoApplication.sBaseApp.getContext());
            }
            // Reports on every refresh that finds the flag on, not only when it changes.
            if(sIsEnable) {
                reportInit();
            }
            Logger.info(TAG, "refresh: " + sIsEnable);
        }

        static void reportInit() {
            final Map<String, String> map = new HashMap<>();
            // True only when all three flags are true, and each flag is also sent as "1" or "0".
            // Init and create true with getRes false gives false and {initSuccess=1,
            // createSuccess=1, getResSuccess=0}.
            boolean result =
                TenonApplicationUtil.INSTANCE.getInitSuccess() &&
                    TenonApplicationUtil.INSTANCE.getCreateSuccess() &&
                    TenonApplicationUtil.INSTANCE.getGetResSuccess();
            map.put("initSuccess", TenonApplicationUtil.INSTANCE.getInitSuccess() ? "1" : "0");
            map.put("createSuccess", TenonApplicationUtil.INSTANCE.getCreateSuccess() ? "1" : "0");
            map.put("getResSuccess", TenonApplicationUtil.INSTANCE.getGetResSuccess() ? "1" : "0");
            StatReporter.instance.report(TAG, result, 0, map);

        }
    }
}
