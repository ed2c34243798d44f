package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A user who can be @-mentioned: followed (type) or fan, with avatar, name and uin. */
data class AtPersonItem(
    val type: Int,
    val avatarUrl: String,
    val name: String,
    val uin: String,
    val atType: Int,
    val desc: String,
    val timestamp: Long
) : Serializable
