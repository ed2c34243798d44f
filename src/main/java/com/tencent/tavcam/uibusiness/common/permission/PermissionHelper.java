/*
 * Checks and requests the three runtime permissions the app needs: camera, audio recording and
 * external-storage write. Every check goes through checkSinglePermission, which uses the context
 * from App and counts a permission as held only when the result is PERMISSION_GRANTED.
 * initPermission asks for nothing when all three are already granted. Otherwise it registers a
 * multiple-permission launcher on the caller, launches it at once, and passes the resulting
 * name-to-granted map to the callback.
 */
package com.tencent.tavcam.uibusiness.common.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.tencent.tavcam.base.common.App;

import java.util.Map;

/**
 * 权限申请类
 */
public class PermissionHelper {
    /**
     * Only hasNeededPermissions reads this array; checkPermission and requestPermission spell out
     * the same three names themselves, so a change here must be repeated there.
     */
    public static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static boolean hasNeededPermissions() {
        for (String permission : NEEDED_PERMISSIONS) {
            // Stops at the first denied permission, so later entries are not queried.
            if (!checkSinglePermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * check all permission,include camera,microphone and write_storage
     *
     * @return {@code true}: permission all ready {@code false}: some permission missing
     */
    public static boolean checkPermission() {
        boolean isHasCamera = checkSinglePermission(Manifest.permission.CAMERA);
        boolean isHasAudio = checkSinglePermission(Manifest.permission.RECORD_AUDIO);
        boolean isHasReadStorage = checkSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return isHasCamera && isHasAudio && isHasReadStorage;
    }

    /**
     * check permission, for target api below 23 (Android 6) on api 23 and above use PermissionChecker
     * empty context or permission counts as granted
     */
    private static int checkSelfPermission(Context context, String permission) {
        // A null context or an empty name yields granted, so every check passes if App has no
        // context yet.
        if (context == null || TextUtils.isEmpty(permission)) {
            return PackageManager.PERMISSION_GRANTED;
        }
        if ((Build.VERSION.SDK_INT >= 23)) {
            if (context.getApplicationInfo().targetSdkVersion >= 23) {
                return ContextCompat.checkSelfPermission(context, permission);
            } else {
                // Apps targeting below 23 go through PermissionChecker, which also considers
                // app-op state rather than only the manifest grant.
                return PermissionChecker.checkSelfPermission(context, permission);
            }
        }
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * check single permission
     *
     * @param permission system permission name
     */
    public static boolean checkSinglePermission(String permission) {
        // For example, a denied CAMERA returns PERMISSION_DENIED (-1), which is not equal to
        // PERMISSION_GRANTED (0), so this returns false.
        return PackageManager.PERMISSION_GRANTED == checkSelfPermission(App.getContext(), permission);
    }

    /**
     * init permission operation
     */
    public static void initPermission(ActivityResultCaller caller, final ActivityResultCallback<Map<String, Boolean>> callback) {
        if (checkPermission()) {
            return;
        }
        PermissionHelper.requestPermission(caller, callback);
    }

    /**
     * request permission
     */
    public static void requestPermission(final ActivityResultCaller caller, final ActivityResultCallback<Map<String, Boolean>> callback) {
        // A new launcher is registered on every call; AndroidX requires registration before the
        // caller is STARTED, so call this during creation.
        ActivityResultLauncher<String[]> activityResultLauncher =
                caller.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), callback);
        activityResultLauncher.launch(new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }
}
