package com.tencent.falco.base.libapi.activitylife;

import android.app.Activity;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The app's activities: which are alive, which is on top, and when the app goes to or comes from the
 * background.
 */
public interface ActivityLifeService extends ServiceBaseInterface {
    void addAppStatusListener(AppStatusListener listener);

    void removeAppStatusListener(AppStatusListener listener);

    List<WeakReference<Activity>> getAliveActivityList();

    Activity getTopActivity();
}
