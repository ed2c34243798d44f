/*
 * Checks and requests external storage read and write permission through the IPermission in
 * GallerySDK's config, so GallerySDK.instance().initial must have run first.
 * requestStoragePermission reports each outcome twice: to the optional callback and as a
 * StoragePermissionEvent through DispatchManager. When both permissions are already held, it
 * reports true at once without asking.
 */
package com.tencent.tkd.topicsdk.gallery.common

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.gallery.GallerySDK
import com.tencent.tkd.topicsdk.interfaces.IPermission

internal object Utils {

    /**
     * 检测是否已经授予某个权限
     *
     * @return PackageManager.PERMISSION_GRANTED or PackageManager.PERMISSION_DENIED
     */
    private fun checkPermission(
        context: Activity,
        permission: String,
        permissionImpl: IPermission = sdkPermissionImpl
    ): Int {
        return permissionImpl.checkPermission(context, permission)
    }

    /**
     * Looked up on each access, so it always uses the config set by initial.
     */
    private val sdkPermissionImpl: IPermission
        get() = GallerySDK.instance().sdkConfig.permission

    internal fun checkStoragePermission(activity: Activity): Boolean {
        // True only if both read and write are granted; either one denied gives false.
        return (checkPermission(
            activity,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
                && (checkPermission(
            activity,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    internal fun requestStoragePermission(activity: Activity, callback: ((Boolean) -> Unit)?) {

        if (checkStoragePermission(activity)) {
            // The callback runs before the event is dispatched, both here and in the result path.
            callback?.invoke(true)
            DispatchManager.dispatchEvent(StoragePermissionEvent(true))
            return
        }

        sdkPermissionImpl.requestPermission(
            activity,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            1,
            object : IPermission.Callback {
                override fun onRequestPermissionsResult(
                    requestCode: Int,
                    permissions: Array<String>,
                    grantResults: IntArray
                ) {
                    // Only the first entry of each array is checked: granted means read came first
                    // and was granted, and empty arrays give false.
                    val granted = if (permissions.isNotEmpty()
                        && permissions[0] == Manifest.permission.READ_EXTERNAL_STORAGE
                        && grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) true else false
                    callback?.invoke(granted)
                    DispatchManager.dispatchEvent(StoragePermissionEvent(granted))
                }
            }
        )
    }
}
