/*
 * Permission hook: checkPermission returns an int status for one permission, and requestPermission
 * asks for several under a request code, delivering raw results to Callback.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface IPermission {

    public int checkPermission(@NotNull Activity activity, @NotNull String permission);

    public void requestPermission(@NotNull Activity activity, @NotNull String permissions[], int requestCode, @NotNull Callback callback);

    /**
     * A simpler granted-or-denied callback, declared alongside the raw-result Callback.
     */
    interface ISimpleCallback {
        void onPermissionGranted();
        void onPermissionDenied();
    }

    public interface Callback {
        void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults);
    }
}
