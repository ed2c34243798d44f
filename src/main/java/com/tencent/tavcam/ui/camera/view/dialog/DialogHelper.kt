/*
 * Builds and shows the camera's two-button confirmation dialogs on a given activity. Each method
 * returns without showing anything if the activity is finishing. Otherwise it sets the button
 * labels and the description from string resources, and wires a listener that runs the matching
 * callback and then dismisses the dialog.
 */
package com.tencent.tavcam.ui.camera.view.dialog

import android.app.Activity

import com.tencent.tav.widgets.TwoBtnDialog
import com.tencent.tavcam.ui.R
import com.tencent.tavcam.ui.common.utils.ResourceUtils

object DialogHelper {
    @JvmStatic
    fun showBeautyResetDialog(
        activity: Activity,
        desc: String,
        sureTask: Runnable,
        cancelTask: Runnable
    ) {
        if (activity.isFinishing()) {
            return
        }
        val dialog = TwoBtnDialog(activity)
        dialog.setCancelable(true)
        dialog.setDescWording(desc)
        dialog.setNegativeBtnName(ResourceUtils.getString(R.string.tavcam_btn_beauty_reset_cancel))
        dialog.setPositiveBtnName(ResourceUtils.getString(R.string.tavcam_btn_beauty_reset_sure))
        dialog.setActionClickListener(object : TwoBtnDialog.ActionClickListener {
            override fun onNegativeBtnClick() {
                cancelTask.run()
                dialog.dismiss()
            }

            override fun onPositiveBtnClick() {
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing.
                sureTask.run()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun showDeleteDialog(activity: Activity, clickAction: () -> Unit) {
        if (activity.isFinishing) {
            return
        }
        val dialog = TwoBtnDialog(activity)
        // Set non-cancelable, unlike the reset and draft dialogs; the cancel button only dismisses
        // and calls nothing.
        dialog.setCancelable(false)
        dialog.setPositiveBtnName(activity.getString(R.string.tavcam_camera_confirm))
        dialog.setNegativeBtnName(activity.getString(R.string.tavcam_camera_cancel))
        dialog.setDescWording(activity.getString(R.string.tavcam_dialog_delete_last))
        dialog.setActionClickListener(object : TwoBtnDialog.ActionClickListener {
            override fun onNegativeBtnClick() {
                dialog.dismiss()
            }

            override fun onPositiveBtnClick() {
                clickAction.invoke()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun showExitDialog(activity: Activity, clickAction: () -> Unit) {
        if (activity.isFinishing) {
            return
        }
        val dialog = TwoBtnDialog(activity)
        // Same setup as showDeleteDialog; only the description text differs.
        dialog.setCancelable(false)
        dialog.setPositiveBtnName(activity.getString(R.string.tavcam_camera_confirm))
        dialog.setNegativeBtnName(activity.getString(R.string.tavcam_camera_cancel))
        dialog.setDescWording(activity.getString(R.string.tavcam_dialog_exit))
        dialog.setActionClickListener(object : TwoBtnDialog.ActionClickListener {
            override fun onNegativeBtnClick() {
                dialog.dismiss()
            }

            override fun onPositiveBtnClick() {
                clickAction.invoke()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    fun showDraftDialog(
        activity: Activity,
        btn1ClickAction: () -> Unit,
        btn2ClickAction: () -> Unit
    ) {
        if (activity.isFinishing) {
            return
        }
        val dialog = TwoBtnDialog(activity)
        dialog.setCancelable(true)
        dialog.setNegativeBtnName(activity.getString(R.string.tavcam_save_draft_cancel))
        dialog.setPositiveBtnName(activity.getString(R.string.tavcam_save_draft_confirm))
        dialog.setDescWording(activity.getString(R.string.tavcam_save_draft_title))
        dialog.setActionClickListener(object : TwoBtnDialog.ActionClickListener {
            // The negative button runs btn1ClickAction and the positive button runs
            // btn2ClickAction, so the first callback pairs with the cancel label and the second
            // with the confirm label.
            override fun onNegativeBtnClick() {
                btn1ClickAction.invoke()
                dialog.dismiss()
            }

            override fun onPositiveBtnClick() {
                btn2ClickAction.invoke()
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
