/*
 * Checks runtime permissions and, when some are missing, shows an explanatory dialog pinned to the
 * top of the screen while the system request runs. The public entry point starts a coroutine that
 * calls requestPermissionWithTipsDialog. That method switches to the main thread and runs the
 * granted callback straight away if every permission is already held. Otherwise it builds the
 * dialog, using genPermissionTitle for its title, shows it, suspends until
 * Permissions.requestPermissionAsync returns, then dismisses the dialog and runs exactly one of
 * the two callbacks. genPermissionMessage gives callers matching body text to pass in as the
 * message.
 */
package com.tencent.kandian.biz.common.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.forEachEntry
import com.tencent.kandian.permission.IPermissionRequester
import com.tencent.kandian.permission.Permissions

object PermissionUtils {

    /**
     * 检查权限并检查是否有权限，若没有权限，弹出弹窗提示用户并申请权限
     */
    fun checkAndTryRequestPermissionsWithTipsDialog(
            context: Context,
            requester: IPermissionRequester,
            perms: List<String>,
            message: String,
            actionAfterGranted: () -> Unit,
            actionAfterDeny: (() -> Unit)? = null
    ) {
        // Returns to the caller at once; both callbacks run later, on the main thread.
        GlobalScope.launch {
            requestPermissionWithTipsDialog(context, requester, perms, message, actionAfterGranted, actionAfterDeny)
        }
    }

    /**
     * Location takes precedence, and every other list, including an empty or camera-only one, gets
     * the storage text; for example [CAMERA] yields request_storage_permission.
     */
    fun genPermissionMessage(context: Context, permissions: List<String>): String =
            if (permissions.contains(ACCESS_COARSE_LOCATION) || permissions.contains(ACCESS_FINE_LOCATION)) {
                context.resources.getString(R.string.request_location_permission)
            } else {
                context.resources.getString(R.string.request_storage_permission)
            }

    /**
     * Tags are added in a fixed order (location, camera, microphone, storage) whatever the input
     * order, and each group appears once even when both coarse and fine location are requested.
     * For example [WRITE_EXTERNAL_STORAGE, CAMERA] joins to camera tag、storage tag; an unmatched
     * list passes an empty string into permission_title.
     */
    fun genPermissionTitle(context: Context, permissions: List<String>): String = mutableListOf<String>().run {
        if (permissions.contains(ACCESS_COARSE_LOCATION) || permissions.contains(ACCESS_FINE_LOCATION)) {
            add(context.resources.getString(R.string.permission_location_title_tag))
        }
        if (permissions.contains(CAMERA)) {
            add(context.resources.getString(R.string.permission_camera_title_tag))
        }
        if (permissions.contains(RECORD_AUDIO)) {
            add(context.resources.getString(R.string.permission_microphone_title_tag))
        }
        if (permissions.contains(READ_EXTERNAL_STORAGE) || permissions.contains(WRITE_EXTERNAL_STORAGE)) {
            add(context.resources.getString(R.string.permission_storage_title_tag))
        }
        context.resources.getString(R.string.permission_title, joinToString(separator = "、"))
    }

    private fun getRequestPermissionTipsDialog(
            context: Context,
            permissions: List<String>,
            message: String): Dialog = Dialog(context, R.style.permissionDialog).apply {

        setContentView(R.layout.custom_dialog_permission)
        // Only outside touches are blocked; the dialog is meant to close through the dismiss calls
        // after the request finishes.
        setCanceledOnTouchOutside(false)

        val dialogTitle: TextView = findViewById(R.id.dialogTitle)
        val dialogContent: TextView = findViewById(R.id.dialogContent)
        dialogTitle.text = genPermissionTitle(context, permissions)
        dialogContent.text = message

        window?.apply {
            // The attributes object is changed in place and then assigned back so the window
            // applies the new gravity.
            val lp = attributes.apply {
                gravity = Gravity.TOP
            }
            attributes = lp
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * 若无权限，弹出提示弹窗并申请权限，根据申请结果执行操作
     */
    private suspend fun requestPermissionWithTipsDialog(
            context: Context,
            requester: IPermissionRequester,
            perms: List<String>,
            message: String,
            actionAfterGranted: () -> Unit,
            actionAfterDeny: (() -> Unit)? = null
    ) {
        withContext(Dispatchers.Main) {

            // The list is spread into the vararg parameter, and all entries must be held to skip
            // the dialog.
            if (Permissions.hasPermissions(context, *perms.toTypedArray())) {
                actionAfterGranted()
                return@withContext
            }

            val dialog = getRequestPermissionTipsDialog(context, perms, message)
            dialog.show()

            // Suspends the main-thread coroutine without blocking it, while the dialog stays
            // visible, until a per-permission result map arrives.
            val permissions = Permissions.requestPermissionAsync(requester, perms)

            // A single false entry marks the whole request as denied; an empty result map counts
            // as granted.
            var permissionGranted = true
            permissions.forEachEntry { _, result ->
                if (!result) {
                    permissionGranted = false
                }
            }

            // The dialog is dismissed on both branches before the callback runs, so a callback
            // that opens new UI does not stack on top of it.
            if (permissionGranted) {
                dialog.dismiss()
                actionAfterGranted()
            } else {
                dialog.dismiss()
                actionAfterDeny?.invoke()
            }
        }
    }
}
