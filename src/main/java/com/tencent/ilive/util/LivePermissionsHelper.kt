/*
 * Remembers when the user refused a permission and decides whether to ask again or show a
 * permission screen. saveRejectTime stores the current time under a caller-chosen key in the
 * shared preferences file, and shouldRequest reads that key back.
 */
package com.tencent.ilive.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat

import com.tencent.falco.utils.SPUtil

object LivePermissionsHelper {
    @JvmField
    var REQUEST_STATE_ZERO = 0
    @JvmField
    var REQUEST_STATE_PHONE = 1
    @JvmField
    var REQUEST_STATE_CAMERA = 2
    @JvmField
    var REQUEST_STATE_AUDIO = 3
    @JvmField
    var REQUEST_STATE_STORAGE = 4
    @JvmField
    var PERMISSION_REQ_CODE = 10000

    @JvmStatic
    fun saveRejectTime(context: Context, spPermission: String) {
        val sp = SPUtil.get(context, Const.SP_NAME)
        sp.putLong(spPermission, System.currentTimeMillis())
    }

    @JvmStatic
    fun shouldRequest(context: Context, spPermission: String): Boolean {
        val sp = SPUtil.get(context, Const.SP_NAME)
        val rejectTime = sp.getLong(spPermission, 0L)
        // The window is 48 × 3600 × 1000 = 172,800,000 ms. A missing key reads as 0, so a
        // permission that was never refused passes at once.
        return (System.currentTimeMillis() - rejectTime) > 48L * 3600L * 1000L
    }

    @JvmStatic
    fun shouldShowPermissionAct(context: Context): Boolean {
        // Below API 23 permissions are granted at install time, so there is nothing to ask for at
        // runtime.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false
        }else{
            var permissions = arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
            // Returns true as soon as any one of the three permissions is missing. It returns
            // false only when all three are granted.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return true
                }
            }
            return false
        }
    }
}
