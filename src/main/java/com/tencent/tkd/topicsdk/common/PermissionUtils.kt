/*
 * Checks and requests location permission through the host's permission adapter from the SDK
 * config, not through the Android API directly. Permission counts as granted when fine location
 * reports PERMISSION_GRANTED. A request asks for fine and coarse location together. Whether the
 * answer comes at once or after the request, the callback runs first and then a PosPermissionEvent
 * with the same answer goes to DispatchManager's observers.
 */
package com.tencent.tkd.topicsdk.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.events.PosPermissionEvent
import com.tencent.tkd.topicsdk.interfaces.IPermission

/** Location permission of the publish pages, through the host's permission adapter. */
object PermissionUtils {
    /**
     * Passed to the adapter with every location request.
     */
    private const val REQUEST_CODE_POS = 2

    fun hasPosPermission(activity: Activity): Boolean =
        TopicSDK.instance().topicSDKConfig.permission.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED

    /** Answers at once when granted, else asks; every answer is also dispatched as a PosPermissionEvent. */
    fun checkOrRequestPosPermission(activity: Activity, callback: (Boolean) -> Unit) {
        val permission = TopicSDK.instance().topicSDKConfig.permission
        if (hasPosPermission(activity)) {
            callback(true)
            DispatchManager.dispatchEvent(PosPermissionEvent(true))
            return
        }
        permission.requestPermission(
            activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE_POS,
            object : IPermission.Callback {
                override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
                    // Only the first result, fine location, decides the answer, so coarse granted
                    // alone gives false; an empty result array counts as denied.
                    val granted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    callback(granted)
                    DispatchManager.dispatchEvent(PosPermissionEvent(granted))
                }
            }
        )
    }
}
