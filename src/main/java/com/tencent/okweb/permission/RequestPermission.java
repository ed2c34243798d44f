/*
 * One request is built by chaining permission, requestCode and callback, then calling request.
 * Callbacks wait in the static sCallbacks, keyed by request code, until ProxyPermissionActivity
 * hands the user's answer to onResult, which removes them. Two pending requests with the same code
 * share one slot, so the later callback replaces the earlier one.
 */
package com.tencent.okweb.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.tencent.okweb.framework.core.manager.OkWebManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions for a web page: those already granted are answered at once, else the
 * given proxy activity asks the user and answers the callback (by request code).
 */
public class RequestPermission {
    /**
     * Intent extra keys that ProxyPermissionActivity reads back.
     */
    static final String EXTRA_PERMISSIONS = "permissions";
    static final String EXTRA_REQUEST_CODE = "requestCode";
    private static final SparseArray<PermissionCallback> sCallbacks = new SparseArray<>();

    /**
     * With no permissions set, request finds none denied and reports a grant of the empty array at
     * once.
     */
    private String[] mPermissions = new String[0];
    private int mRequestCode;
    private PermissionCallback mCallback;

    public RequestPermission permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public RequestPermission requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public RequestPermission callback(PermissionCallback callback) {
        mCallback = callback;
        return this;
    }

    public void request(Class<? extends Activity> proxyActivity) {
        Context context = OkWebManager.getInstance().getApplicationContext();
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (mCallback != null) {
                mCallback.onPermissionGranted(mPermissions, mRequestCode);
            }
            return;
        }
        sCallbacks.put(mRequestCode, mCallback);
        // Only the permissions not yet granted go out, so the later answer covers those alone.
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, proxyActivity)
                .putExtra(EXTRA_PERMISSIONS, denied.toArray(new String[0]))
                .putExtra(EXTRA_REQUEST_CODE, mRequestCode)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The user's answer for the request code reaches its callback (once).
     */
    static void onResult(int requestCode, String[] permissions, int[] grantResults) {
        // The callback is removed before use, so a second result for the same code finds nothing.
        PermissionCallback callback = sCallbacks.get(requestCode);
        sCallbacks.remove(requestCode);
        if (callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant counts as denied: permissions A and B with grants [GRANTED] report B
            // denied.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permission array is reported as a denial with an empty list.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onPermissionGranted(permissions, requestCode);
        } else {
            callback.onPermissionDenied(denied, requestCode);
        }
    }
}
