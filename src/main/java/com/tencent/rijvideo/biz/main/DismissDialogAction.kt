/*
 * Callable object that closes the dialog it is passed when invoked.
 */
package com.tencent.rijvideo.biz.main

import androidx.appcompat.app.AlertDialog

/**
 * 关闭弹窗
 */
object DismissDialogAction : ((dialog: AlertDialog, reason: Int) -> Unit) {
    override fun invoke(dialog: AlertDialog, reason: Int) {
        dismissDialog(dialog, reason)
    }
    /**
     * The reason argument is not used, so the dialog is dismissed whatever value it holds.
     */
    fun dismissDialog(dialog: AlertDialog, reason: Int) {
        dialog.dismiss()
    }
}
