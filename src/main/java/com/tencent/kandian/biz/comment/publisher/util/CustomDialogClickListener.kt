package com.tencent.kandian.biz.comment.publisher.util

/** Told which bottom button of a custom dialog was pressed. */
interface CustomDialogClickListener {
    fun onPositiveBottomClick()

    fun onNegativeBottomClick()
}
