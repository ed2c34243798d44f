/*
 * Handles a permission answer: a refusal clears the shared granted flag and reports which
 * permission was refused, and an acceptance leaves the flag unchanged.
 */
package com.tencent.kandian.biz.flutter

import com.tencent.kandian.log.QLog
import kotlin.jvm.internal.Ref

class TrySavePicPermissionCallback(private val permissionGranted: Ref.BooleanRef): (String, Boolean) -> Unit {
    override fun invoke(permission: String, isAccept: Boolean) {
        if (!isAccept) {
            permissionGranted.element = false
            QLog.eWithReport("FlutterMethodChannelUtils", "$permission has not accepted")
        }
    }
}
