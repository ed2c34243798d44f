package com.tencent.kandian.biz.publisher.widget.entryDialog

import android.graphics.drawable.Drawable

/**
 * 发布入口弹窗中的选项
 */
data class EntryDialogItem(
    val icon: Drawable,
    val wording: String,
    val clickAction: () -> Unit
)
