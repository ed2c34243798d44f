package com.tencent.kandian.base.monet.data

import com.google.gson.annotations.SerializedName

/**
 * 交互信息（点赞）
 */
data class PatchInteractiveInfo(
    /**
     * 点赞总数
     */
    @SerializedName("like_total_nums")
    var likeTotalNums: Int = 0,
    /**
     * 用户是否点过赞
     */
    @SerializedName("ever_liked")
    var everLiked: Int = 0
)
