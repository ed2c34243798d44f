/*
 * Builds dialogs on CommonDialogBuilder: a plain factory, and a dialog that tells the user which
 * permissions were denied and offers to open the app's system settings page.
 * showDenyPermissionSettingDialog gets its message from getPermissionWording. That method turns
 * each known permission into a localized label through HardCodeUtil.qqStr, joins the distinct
 * labels, and formats them into a template string. No state is shared, and each call builds and
 * shows a new dialog.
 */
package com.tencent.kandian.base.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.tencent.kandian.R
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import kotlin.jvm.JvmStatic

object DialogUtil {

    /**
     * JvmStatic lets Java callers use this as a static method instead of going through INSTANCE.
     */
    @JvmStatic
    fun createCommonDialog(context: Context): CommonDialogBuilder {
        return CommonDialogBuilder(context)
    }

    /**
     * The only caller returns early on an empty array, so from there the non-empty branch always
     * runs.
     */
    private fun getPermissionWording(permissions: Array<String>): String {
        val permWording = HardCodeUtil.qqStr(R.string.qqstr_dialogut_ac0b047e)
        // Reassigned for each element; null marks a permission that has no label in the table
        // below.
        var permission: String?
        val denys = StringBuilder()
        var denyWording: String? = null
        if (permissions.isNotEmpty()) {
            for (string in permissions) {
                when {
                    string == Manifest.permission.CAMERA -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_27faa219)
                    string == Manifest.permission.RECORD_AUDIO -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_669cab27)
                    string == Manifest.permission.ACCESS_COARSE_LOCATION -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_45255819)
                    string == Manifest.permission.ACCESS_FINE_LOCATION -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_6f2b3d26)
                    string == Manifest.permission.READ_CALENDAR -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_adad134a)
                    string == Manifest.permission.WRITE_CALENDAR -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_c00a9bce)
                    string == Manifest.permission.SEND_SMS -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_1e2d5cda)
                    string == Manifest.permission.READ_CONTACTS -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_473b4d0c)
                    string == Manifest.permission.WRITE_CONTACTS -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_dialogut_c9bc67e4)
                    string == Manifest.permission.WRITE_EXTERNAL_STORAGE -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_permission_write_sdcard)
                    string == Manifest.permission.READ_EXTERNAL_STORAGE -> permission =
                        HardCodeUtil.qqStr(R.string.qqstr_permission_read_sdcard)
                    else -> permission = null
                }

                // Unknown permissions add nothing, so an array of only unknown permissions yields
                // an empty label list inside the template.
                if (permission != null) {
                    // The substring check drops a label that is already present, for example when
                    // two permissions map to the same label.
                    if (denys.indexOf(permission) < 0) {
                        if (denys.isNotEmpty())
                            // The separator goes only between labels, so [CAMERA, RECORD_AUDIO]
                            // becomes "label1和label2".
                            denys.append("和")
                        denys.append(permission)
                    }

                }
            }
            denyWording = denys.toString()
        }

        // The joined labels are passed as the argument for the template's placeholder.
        return String.format(permWording, denyWording)
    }

    fun showDenyPermissionSettingDialog(
        activity: Activity,
        denyPermissions: Array<String>
    ) {
        // With nothing denied, no dialog is built or shown.
        if (denyPermissions.isEmpty()) return
        val dialog =
            CommonDialogBuilder(activity)
                .setTitle(HardCodeUtil.qqStr(R.string.qqstr_dialogut_17b9f7fe))
                .setMessage(getPermissionWording(denyPermissions))
                .setNegativeButton(
                    HardCodeUtil.qqStr(R.string.qqstr_dialogut_870a1cd9),
                    { dialogInterface, which -> dialogInterface.dismiss() })
                .setPositiveButton(
                    HardCodeUtil.qqStr(R.string.qqstr_dialogut_5fb4c730),
                    { dialogInterface, which ->
                        val intent =
                            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // The "package" URI scheme with this app's package name opens this app's
                        // own details page in system settings.
                        intent.data =
                            Uri.fromParts("package", activity.packageName, null)
                        activity.startActivity(intent)

                        // The dialog is dismissed after the settings activity is launched, so it
                        // is gone when the user returns.
                        dialogInterface.dismiss()
                    }).create()
        dialog.show()
    }
}
