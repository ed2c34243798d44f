/*
 * Pairs an authorization outcome with login info, which may be null.
 */
package com.tencent.kandian.base.account

data class PlatformAuthResult(
    val authResult: AuthResult,
    val platformLoginInfo: PlatformLoginInfo?
)
