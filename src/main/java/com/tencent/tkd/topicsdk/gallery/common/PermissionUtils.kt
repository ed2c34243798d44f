package com.tencent.tkd.topicsdk.gallery.common

import android.app.Activity

/** Storage permission of the gallery, through the host's permission adapter. */
object PermissionUtils {
    fun hasStoragePermission(activity: Activity): Boolean = Utils.checkStoragePermission(activity)

    /** Asks when not yet granted; every answer is also dispatched as a StoragePermissionEvent. */
    fun checkOrRequestStoragePermission(activity: Activity, callback: ((Boolean) -> Unit)?) {
        Utils.requestStoragePermission(activity, callback)
    }
}
