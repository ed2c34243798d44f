/*
 * Bundles a user id, an attach-info string and a page size into one immutable value.
 */
package com.tencent.videocut.entity.template

data class UserInfoParams(
    val userId: String,
    val attachInfo: String,
    val pageSize: Int
)
