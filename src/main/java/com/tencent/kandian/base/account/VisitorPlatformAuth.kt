/*
 * Succeeds at once without suspending, returning VISITOR login info with every other field
 * defaulted.
 */
package com.tencent.kandian.base.account

class VisitorPlatformAuth():BasePlatformAuth() {

    override suspend fun auth(): PlatformAuthResult {

        return PlatformAuthResult(
            AuthResult.AuthSuccess,
            PlatformLoginInfo(LoginPlatform.VISITOR))
    }
}
