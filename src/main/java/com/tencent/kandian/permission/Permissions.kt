/*
 * Checks and requests runtime permissions. hasPermissions reads the current grant state.
 * requestPermission gets a launcher from an IPermissionRequester, wires the caller's callback to
 * it and launches it at once. requestPermissionAsync runs that same path and suspends until the
 * result map arrives.
 */
package com.tencent.kandian.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.annotation.Size
import androidx.core.content.ContextCompat
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object Permissions {

    private const val TAG = "Permissions"

    fun hasPermissions(context: Context?, @Size(min = 1) vararg perms: String): Boolean {
        // Below M, permissions are granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Always return true for SDK < M
            Log.w(TAG, "hasPermissions: API version < M, returning true by default")
            return true
        }

        if (context == null) {
            throw IllegalArgumentException("Can't check permissions for null context")
        }

        // Returns false at the first permission that is not granted; an empty perms list falls
        // through to true.
        for (perm in perms) {
            val hasPerm = (ContextCompat.checkSelfPermission(context, perm)
                    == PackageManager.PERMISSION_GRANTED)
            if (!hasPerm) {
                return false
            }
        }
        return true
    }

    fun requestPermission(requester: IPermissionRequester, perms: List<String>, callback: (Map<String, Boolean>) -> Unit) {
        val permissionLauncher = requester.getPermissionLauncher {
            callback(it)
        }
        permissionLauncher.launch(perms.toTypedArray())
    }

    suspend fun requestPermissionAsync(requester: IPermissionRequester, perms: List<String>): Map<String, Boolean> {
        // The coroutine resumes with the launcher's result map.
        return suspendCoroutine { cont ->
            requestPermission(requester, perms) {
                cont.resume(it)
            }
        }
    }
}
