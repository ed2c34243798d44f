package com.tencent.tkd.topicsdk.interfaces

import android.app.Dialog

/** The host's dialog style; implementations have a public (Context) constructor. */
interface IDialogBuilder {
    enum class ButtonOrientation { HORIZONTAL, VERTICAL }

    enum class DialogStyle { CenterDialog, BottomDialog }

    fun setButtonOrientation(orientation: ButtonOrientation): IDialogBuilder
    fun setDialogStyle(style: DialogStyle): IDialogBuilder
    fun setTitle(title: String): IDialogBuilder
    fun setButtonText(text: String): IDialogBuilder
    fun setButtonClickListener(listener: () -> Unit): IDialogBuilder
    fun setSecondButtonText(text: String): IDialogBuilder
    fun setSecondButtonClickListener(listener: () -> Unit): IDialogBuilder
    fun create(): Dialog
}
