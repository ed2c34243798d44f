/*
 * Holds paging state for music lists, with every field stored as an Int, including the isFinish
 * flag.
 */
package com.tencent.videocut.entity

import com.google.gson.annotations.SerializedName
import com.tencent.videocut.utils.GsonUtils

data class MusicAttachInfo(
        /**
         * 当前页数
         */
        @SerializedName("PageIndex")
        val pageIndex: Int,
        /**
         * 每页个数
         */
        @SerializedName("PageNum")
        val pageNum: Int,
        /**
         * 是否已经结束
         */
        @SerializedName("IsFinish")
        val isFinish: Int,
        /**
         * 当前位置
         */
        @SerializedName("Position")
        val position: Int
) {
    fun toJsonString(): String? {
        return GsonUtils.obj2Json(this)
    }
}
