package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.app.Activity
import android.content.Context
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.biz.common.utils.PermissionUtils
import com.tencent.kandian.permission.Permissions
import com.tencent.tkd.topicsdk.interfaces.IPermission

class PermissionImpl : IPermission {


    override fun hasPermission(context: Context, vararg perms: String): Boolean {
        return Permissions.hasPermissions(context, *perms)
    }

    /**
     * 检查权限 [permissions], 此为统一提示的权限申请提示框
     */
    override fun requestPermission(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        callback: (requestCode: Int, permissions: Array<String>, grantResults: IntArray) -> Unit
    ) {
        // Only a BaseActivity can show the tips dialog; for any other activity the callback is
        // never invoked.
        val baseAcitivity = activity as? BaseActivity ?: return

        // grantResults cover the whole batch: all 0 on success, all -1 on cancel. For example, two
        // permissions give [0, 0] or [-1, -1].
        PermissionUtils.checkAndTryRequestPermissionsWithTipsDialog(
            activity = baseAcitivity,
            context = baseAcitivity,
            permissions = permissions.toList(),
            permissionStr = PermissionUtils.genPermissionMessage(context = baseAcitivity, permissions = permissions.toList()),
            success = { 
                callback(requestCode, permissions, IntArray(permissions.size))
            },
            cancel = { 
                callback(requestCode, permissions, IntArray(permissions.size){ -1 }) 
            }
        )

    }

}
