/*
 * Holds one account's cached profile fields and follow flag.
 */
package com.tencent.kandian.biz.follow

data class FollowingMember(
    val uin: Long,
    var nickname: String = "",
    var headUrl: String = "",
    var accountType: Int = 1,
    var isFollowed: Boolean,
)
