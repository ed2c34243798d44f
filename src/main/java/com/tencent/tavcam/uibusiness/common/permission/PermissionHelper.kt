/*
 * Checks whether the app holds the camera, audio recording and external storage write permissions,
 * using the app-wide context from App.getContext(). hasNeededPermissions walks NEEDED_PERMISSIONS
 * in order and stops at the first one not granted. It only checks and never asks the user for
 * anything.
 */
package com.tencent.tavcam.uibusiness.common.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.tencent.tavcam.base.common.App

/**
 * 对权限的简单封装
 */
object PermissionHelper {

    // 声明全局权限数组
    val NEEDED_PERMISSIONS = arrayOf(
        // 相机权限
        Manifest.permission.CAMERA,
        // 音频权限
        Manifest.permission.RECORD_AUDIO,
        // 存储权限
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 检查权限是否申请
     */
    private fun checkSelfPermission(context: Context, permission: String): Int {
        // An empty permission name counts as granted.
        if (TextUtils.isEmpty(permission)) {
            return PackageManager.PERMISSION_GRANTED
        }
        // Below API 23 (M) there is no runtime check, and every permission counts as granted.
        val state = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(context, permission)
        } else {
            PackageManager.PERMISSION_GRANTED
        }
        return state
    }

    /**
     * 判断给定权限是否允许
     */
    private fun hasPermission(permission: String): Boolean {
        val appContext: Context = App.getContext()
        return (checkSelfPermission(appContext, permission)
                == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * 判断所有权限是否允许
     */
    fun hasNeededPermissions(): Boolean {
        // For example, if CAMERA is denied, the result is false and the other two are never
        // checked.
        for (permission in NEEDED_PERMISSIONS) {
            if (!hasPermission(permission)) {
                return false
            }
        }
        return true
    }

}
