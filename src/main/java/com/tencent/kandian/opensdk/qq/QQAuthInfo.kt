/*
 * Holds the openid, access token and expires_in value parsed from a QQ login result.
 */
package com.tencent.kandian.opensdk.qq

data class QQAuthInfo (
    val openId: String,
    val token: String,
    val expireTime: Long
)
