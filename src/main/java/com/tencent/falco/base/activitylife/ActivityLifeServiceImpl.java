/*
 * Tracks activities through the Application's lifecycle callbacks, which onCreate registers and
 * onDestroy unregisters. A counter of started activities sends onSwitchForeground to listeners
 * when it goes from 0 to 1, and onSwitchBackground when it falls back to 0. Activities are held by
 * weak references in creation order; destroyed or collected ones are pruned when any activity is
 * destroyed.
 */
package com.tencent.falco.base.activitylife;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.activitylife.AppStatusListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities through the application's lifecycle callbacks: the app is in the
 * background while none of them is started.
 */
public class ActivityLifeServiceImpl implements ActivityLifeService, Application.ActivityLifecycleCallbacks {
    /**
     * Copy-on-write lists, so callbacks iterate a snapshot while listeners or activities are added
     * or removed.
     */
    private final List<WeakReference<Activity>> alive = new CopyOnWriteArrayList<>();
    private final List<AppStatusListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    /**
     * Number of activities started and not yet stopped.
     */
    private int started;

    @Override
    public void onCreate(Context context) {
        Context app = context.getApplicationContext();
        // Only registers when the application context is an Application; otherwise no callbacks
        // ever arrive.
        if (app instanceof Application) {
            application = (Application) app;
            application.registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void addAppStatusListener(AppStatusListener listener) {
        // Null and duplicate listeners are ignored, so each listener is notified once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeAppStatusListener(AppStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public List<WeakReference<Activity>> getAliveActivityList() {
        // Returns a new list holding only references not yet cleared.
        List<WeakReference<Activity>> list = new ArrayList<>();
        for (WeakReference<Activity> ref : alive) {
            if (ref.get() != null) {
                list.add(ref);
            }
        }
        return list;
    }

    /**
     * The activity created last that is still alive.
     */
    @Override
    public Activity getTopActivity() {
        // Walks backwards from the newest entry, skipping collected activities; returns null when
        // none is alive.
        for (int i = alive.size() - 1; i >= 0; i--) {
            Activity activity = alive.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        alive.add(new WeakReference<>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Post-increment: only the start that takes the count from 0 to 1 notifies.
        if (started++ == 0) {
            for (AppStatusListener listener : listeners) {
                listener.onSwitchForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The positive guard keeps an unmatched stop from driving the count below zero.
        if (started > 0 && --started == 0) {
            for (AppStatusListener listener : listeners) {
                listener.onSwitchBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Matches are collected first and removed in one call, which also drops references already
        // cleared.
        Iterator<WeakReference<Activity>> it = alive.iterator();
        List<WeakReference<Activity>> gone = new ArrayList<>();
        while (it.hasNext()) {
            WeakReference<Activity> ref = it.next();
            if (ref.get() == null || ref.get() == activity) {
                gone.add(ref);
            }
        }
        alive.removeAll(gone);
    }

    @Override
    public void clearEventOutput() {
        // Only drops listeners; the callbacks stay registered and activity tracking goes on.
        listeners.clear();
    }

    @Override
    public void onDestroy() {
        listeners.clear();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
    }
}
