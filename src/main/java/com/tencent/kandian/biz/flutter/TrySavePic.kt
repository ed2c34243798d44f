/*
 * Saves a picture for a Flutter channel call, but only once the external storage permissions are
 * held. If they are already granted, it saves at once. Otherwise it suspends while requesting
 * them, then either saves or shows a toast and answers the Dart caller with an error, so the
 * pending call still completes.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.ktx.forEachEntry
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.permission.Permissions
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

suspend fun trySavePic(topActivity: BaseActivity, methodCall: MethodCall, result: MethodChannel.Result) {
    if (Permissions.hasPermissions(topActivity, *FlutterMethodChannelUtils.externalStoragePermissions.toTypedArray())) {
        FlutterMethodChannelUtils.savePic(methodCall, result)
    } else {
        // Suspends until the permission request finishes, and yields one granted flag per
        // permission.
        val requestPermissions = Permissions.requestPermissionAsync(topActivity, FlutterMethodChannelUtils.externalStoragePermissions)

        // Saving goes ahead only if every requested permission was granted
        var permissionResults = true
        requestPermissions.forEachEntry { permission, isGranted ->
            if (!isGranted) permissionResults = false
        }

        // A result with no entries leaves the flag true, so saving proceeds.
        if (permissionResults) {
            FlutterMethodChannelUtils.savePic(methodCall, result)
        } else {
            showToast(
                topActivity.getString(R.string.permission_to_save_image),
                ToastType.INFO
            )
            // The error code is the only detail sent back; message and details are null.
            result.error("未获得权限", null, null)
        }
    }
}
