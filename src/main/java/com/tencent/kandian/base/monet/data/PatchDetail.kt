/*
 * Groups the basic, author and interactive info of one patch; loadData deserializes lists of this
 * type.
 */
package com.tencent.kandian.base.monet.data

import com.google.gson.annotations.SerializedName

/**
 * 贴片信息
 */
data class PatchDetail(
    @SerializedName("basic_info")
    val basicInfo: PatchBasicInfo,
    @SerializedName("author_info")
    val authorInfo: PatchAuthorInfo?,
    @SerializedName("interactive_info")
    var interactiveInfo: PatchInteractiveInfo?,
) {

    /**
     * Used in loadData's log. Fields are joined without separators, so type 1, x 0.5, y 0.2, r
     * 0.0, start 0, end 3000 and isMe 1 print as "贴片 type: 1x:0.5y:0.2r:0.0start:0end:3000
     * is_me:1"; a missing author prints is_me:null.
     */
    override fun toString(): String {
        return "贴片 type: ${basicInfo.patchType}" +
                "x:${basicInfo.patchDesc1}" +
                "y:${basicInfo.patchDesc2}" +
                "r:${basicInfo.patchDesc3}" +
                "start:${basicInfo.patchStartTime}" +
                "end:${basicInfo.patchEndTime}" +
                " is_me:" + authorInfo?.isMe
    }
}
