/*
 * Gates media picker setup on storage permission. onViewCreated always runs initPicker, then
 * either starts the engine at once if permission is held, or shows a tips dialog and requests the
 * permission. The result callback dismisses the tips dialog and either starts the engine or shows
 * a deny dialog. Confirming the deny dialog arms a re-check in onResume, and denying it finishes
 * the host activity. onStop dismisses any open dialog, and subclasses supply the work through the
 * two open hooks.
 */
package com.tencent.videocut.picker.fragment

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.tencent.tav.widgets.TwoBtnDialog
import com.tencent.videocut.picker.utils.MediaPermissionUtil

open class MediaFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    /**
     * Kept so onResume and onStop can dismiss it, and replaced on each call to
     * showStoragePermissionDenyDialog.
     */
    private var permissionDenyDialog: TwoBtnDialog? = null
    /**
     * Shown only while the system permission request is pending.
     */
    private var permissionTipsDialog: Dialog? = null
    private var isFromSystem: Boolean = false
    /**
     * Runs only after a permission check passes, from onViewCreated, onRequestPermissionsResult or
     * onResume.
     */
    open fun initPickerEngine() {}
    /**
     * Runs on every onViewCreated, before and regardless of the permission check.
     */
    open fun initPicker() {}
    private fun showStoragePermissionDenyDialog(context: Context) {
        permissionDenyDialog =
            MediaPermissionUtil.showStoragePermissionDenyDialog(context, object :
                MediaPermissionUtil.PermissionRequestListener {
                override fun onConfirm() {
                    // Setting this flag makes onResume re-check the permission until it is
                    // granted; onResume clears it then.
                    isFromSystem = true
                }

                // activity is null when the fragment is detached, in which case nothing is
                // finished.
                override fun onDeny() {
                    activity?.finish()
                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The tips dialog goes away whatever the outcome.
        permissionTipsDialog?.dismiss()
        // Reads the current permission state instead of inspecting grantResults.
        if (MediaPermissionUtil.checkStoragePermission(requireContext())) {
            initPickerEngine()
        } else {
            showStoragePermissionDenyDialog(requireContext())
        }
    }

    override fun onResume() {
        super.onResume()

        // Only a prior confirm on the deny dialog arms this check.
        if (!isFromSystem) {
            return
        }

        // The permission is re-checked only when the rationale would not be shown. Once it is
        // granted, isFromSystem is reset so this check does not run on later resumes.
        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE).not()) {
            if (MediaPermissionUtil.checkStoragePermission(requireContext())) {
                isFromSystem = false
                permissionDenyDialog?.dismiss()
                // onViewCreated has already set up the picker, so only the engine is started.
                initPickerEngine()
            } else {
                showStoragePermissionDenyDialog(requireContext())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing both dialogs on stop keeps none of them showing while the fragment is not
        // visible.
        permissionDenyDialog?.dismiss()
        permissionTipsDialog?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPicker()
        val isPerGranted = MediaPermissionUtil.checkStoragePermission(requireContext())
        if (isPerGranted.not()) {
            permissionTipsDialog = MediaPermissionUtil.getStoragePermissionTipsDialog(requireContext())
            permissionTipsDialog?.show()

            // The tips dialog is shown first so it stays visible alongside the system prompt. The
            // outcome arrives in onRequestPermissionsResult.
            MediaPermissionUtil.requestStoragePermission(this)
        } else {
            initPickerEngine()
        }
    }
}
