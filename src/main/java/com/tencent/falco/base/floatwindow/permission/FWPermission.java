/*
 * Checks for and requests the permission to draw over other apps. A request opens this app's
 * overlay settings page and watches the application's activity lifecycle. When the asking activity
 * resumes, it checks the permission again and tells the listener once. If the permission is
 * already held, the listener hears true at once and no page opens.
 */
package com.tencent.falco.base.floatwindow.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import com.tencent.falco.base.floatwindow.interfaces.OnFloatWindowPermissionListener;

/**
 * The permission to draw the live float window over other apps: asked for on the system's settings page;
 * the listener learns the answer when the asking activity comes back.
 */
public class FWPermission {
    public static boolean hasPermission(Context context) {
        // Before API 23 the permission is granted at install time, so the check always passes
        // there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static void requestPermission(final Activity activity, final OnFloatWindowPermissionListener listener) {
        // In this case the listener is called synchronously, before requestPermission returns.
        if (hasPermission(activity)) {
            listener.permissionFinish(true);
            return;
        }
        final Application application = activity.getApplication();
        // The watcher is registered before the settings page starts, so the return to the activity
        // cannot be missed.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                // Only the asking activity counts; other activities resuming in the meantime are
                // ignored.
                if (resumed == activity) {
                    // Unregistering before the callback makes sure the listener is told only once.
                    application.unregisterActivityLifecycleCallbacks(this);
                    // The answer is a fresh check, so it is true only if the user granted the
                    // permission on the page.
                    listener.permissionFinish(hasPermission(activity));
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                // If the activity is destroyed before it resumes, the watcher is removed and the
                // listener is never called.
                if (a == activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
        // The package URI opens the settings entry of this app rather than the general overlay
        // list.
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())));
    }
}
