/*
 * Checks, requests and guides the user toward the external storage read and write permissions,
 * always treating the two as one pair. A caller first checks both with checkStoragePermission. If
 * either is missing, it asks for both through a Fragment. If the user refuses,
 * showStoragePermissionDenyDialog offers to open this app's system settings page and reports the
 * choice through PermissionRequestListener.
 */
package com.tencent.videocut.picker.utils

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tencent.tav.widgets.PermissionDialogUtil
import com.tencent.tav.widgets.TwoBtnDialog
import com.tencent.tavcut.app.R

object MediaPermissionUtil {

    /**
     * Request code handed to Fragment.requestPermissions and returned in that fragment's
     * onRequestPermissionsResult. Although named for reading, it is used for the combined read and
     * write request.
     */
    private const val CODE_REQUEST_READ_EXTERNAL_STORAGE = 100

    private const val SCHEMA_PACKAGE = "package"

    /**
     * 判断存储权限是否开启
     * @param context
     */
    fun checkStoragePermission(context: Context): Boolean {
        // True only when both permissions are granted; a single missing one yields false.
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 获取请求存储权限提示弹框
     * @param context
     */
    fun getStoragePermissionTipsDialog(context: Context): Dialog {
        return PermissionDialogUtil.getRequestPermissionTipsDialog(
            context,
            context.getString(R.string.request_permission_tips_title),
            context.getString(R.string.request_storage_permission_desc)
        )
    }

    /**
     * 跳转到app设置页
     * @param context
     */
    fun goToAppSettingPage(context: Context) {
        val intent = Intent()
        // Starting an activity from a non-Activity context, such as the application context,
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Builds the URI "package:" plus this app's package name, so the settings screen opens on
        // this app's details.
        intent.data = Uri.fromParts(SCHEMA_PACKAGE, context.packageName, null)
        context.startActivity(intent)
    }

    /**
     * 申请存储权限(读+写)
     * @param fragment
     */
    fun requestStoragePermission(fragment: Fragment) {
        requestPermission(fragment, CODE_REQUEST_READ_EXTERNAL_STORAGE)
    }

    /**
     * 显示权限拒绝后继续引导弹框
     * @param context
     * @param listener 权限请求结果监听
     */
    fun showStoragePermissionDenyDialog(context: Context, listener: PermissionRequestListener?): TwoBtnDialog {
        val dialog = TwoBtnDialog(context)
        dialog.setDescWording(context.getString(R.string.media_request_permission_guide_content_default))
        dialog.setNegativeBtnName(context.getString(R.string.media_request_permission_guide_left_btn_default))
        dialog.setPositiveBtnName(context.getString(R.string.media_request_permission_guide_right_btn_default))
        // Each button notifies the listener before dismissing; with a null listener the buttons
        // still dismiss, and the positive one still opens settings.
        dialog.setActionClickListener(object : TwoBtnDialog.ActionClickListener {
            override fun onNegativeBtnClick() {
                listener?.onDeny()
                dialog.dismiss()
            }

            override fun onPositiveBtnClick() {
                listener?.onConfirm()
                goToAppSettingPage(context)
                dialog.dismiss()
            }
        })
        dialog.show()
        // The dialog is already showing when returned.
        return dialog
    }

    /**
     * 系统权限请求
     * @param fragment
     * @param requestCode 请求码
     */
    private fun requestPermission(fragment: Fragment, requestCode: Int) {
        val permissionArray: Array<String> = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Both permissions go in one system prompt; the outcome arrives asynchronously in the
        // fragment's onRequestPermissionsResult.
        fragment.requestPermissions(permissionArray, requestCode)
    }
    
    /**
     * Called only from the buttons of the dialog built by showStoragePermissionDenyDialog.
     */
    interface PermissionRequestListener {
        fun onConfirm() //允许
        fun onDeny() //拒绝
    }

}
