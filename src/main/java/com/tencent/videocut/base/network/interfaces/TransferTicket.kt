/*
 * Holds a token and openId with an integer type; its string form shows only the lengths of the
 * token and openId.
 */
package com.tencent.videocut.base.network.interfaces

data class TransferTicket(
    val type: Int,
    val token: String,
    val openId: String
) {
    override fun toString(): String {
        return "[type: $type, token: ${token.length}, openid: ${openId.length}]"
    }
}
