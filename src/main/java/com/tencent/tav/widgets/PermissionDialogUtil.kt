/*
 * Builds, but does not show, a new top-anchored permission explanation dialog on every call,
 * filling its title and message from the arguments.
 */
package com.tencent.tav.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import com.tencent.tavcut.app.R

object PermissionDialogUtil {

    fun getRequestPermissionTipsDialog(context: Context, title: String, message: String): Dialog {
        val dialog = Dialog(context, R.style.permissionDialog)
        dialog.setContentView(R.layout.layout_custom_dialog_permission)
        // Outside touches are ignored, but the back key can still cancel the dialog because
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false)
        val titleTv = dialog.findViewById<TextView>(R.id.dialogTitle)
        val contentTv = dialog.findViewById<TextView>(R.id.dialogContent)
        titleTv.text = title
        contentTv.text = message
        dialog.window?.run {
            this.attributes = this.attributes.apply {
                gravity = Gravity.TOP
            }
            // The window spans the full width with content height, is pinned to the top, and dims
            // what lies behind it.
            this.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog
    }
}
