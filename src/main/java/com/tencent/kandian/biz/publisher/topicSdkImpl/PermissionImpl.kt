/*
 * Adapts the topic SDK's permission interface to the app's permission helpers, mapping results to
 * PackageManager grant codes and reporting requests through the SDK callback.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Activity
import android.content.pm.PackageManager
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.common.utils.PermissionUtils
import com.tencent.kandian.permission.Permissions
import com.tencent.tkd.topicsdk.interfaces.IPermission

class PermissionImpl : IPermission {


    override fun checkPermission(activity: Activity, permission: String): Int {
        // Collapses the boolean check into PackageManager codes, so a granted permission yields
        // PERMISSION_GRANTED (0) and anything else PERMISSION_DENIED (-1).
        return if (Permissions.hasPermissions(activity, permission)) PackageManager.PERMISSION_GRANTED
        else PackageManager.PERMISSION_DENIED
    }

    /**
     * 检查权限 [permissions], 此为统一提示的权限申请提示框
     */
    override fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        callback: IPermission.Callback
    ) {
        // Only a BaseActivity can act as requester; for any other activity the method returns and
        // the callback is never invoked.
        val baseAcitivity = activity as? BaseActivity ?: return

        // The tips dialog gets a message generated for the same permission list it requests.
        PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(
            requester = baseAcitivity,
            context = baseAcitivity,
            perms = permissions.toList(),
            message = PermissionUtils.genPermissionMessage(context = baseAcitivity, permissions = permissions.toList()),
            actionAfterGranted = {
                callback.onRequestPermissionsResult(requestCode, permissions, IntArray(permissions.size))
            },
            actionAfterDeny = {
                callback.onRequestPermissionsResult(requestCode, permissions, IntArray(permissions.size){ -1 })
            }
        )

    }

}
