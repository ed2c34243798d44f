package com.tencent.kandian.biz.hongbao.data

/** One task of the red packet task list, and whether the user has done it. */
data class HongbaoTask(val taskName: String, val hasDone: Boolean)
