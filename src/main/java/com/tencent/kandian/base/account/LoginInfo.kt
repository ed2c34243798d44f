/*
 * Per-platform login credentials: ids, token, expiry in ms, code and binary sig.
 * invalidateInstance uses UNKNOWN platform and a Long.MAX_VALUE expiry.
 */
package com.tencent.kandian.base.account

class LoginInfo(
    val platform: LoginPlatform,
    val kdId: Long,
    val openId: String,
    val token: String,
    val expiredTimeInMs: Long,
    val code: String,
    val sigType: Int,
    val sig: ByteArray
) {
    companion object {
        val invalidateInstance = LoginInfo(LoginPlatform.UNKNOWN, 0L, "", "", Long.MAX_VALUE, "0", 0, ByteArray(0))
    }
}
