/*
 * Gson-mapped author of a patch, read from the JSON keys uid, source, nick_name, avatar_url and
 * is_me.
 */
package com.tencent.kandian.base.monet.data

import com.google.gson.annotations.SerializedName

data class PatchAuthorInfo(
    @SerializedName("uid")
    val uin: String? = "",
    val source: Int? = 0,
    @SerializedName("nick_name")
    val nickName: String? = "",
    @SerializedName("avatar_url")
    val avatarUrl: String? = "",
    @SerializedName("is_me")
    val isMe: Int = 0, // 是否是我添加的贴纸
)
