/*
 * Bundles a LoginStatus outcome with the LoginPlatform used and an integer from value.
 */
package com.tencent.kandian.biz.login.event

import com.tencent.kandian.base.account.LoginPlatform

class LoginEvent(
    val status: LoginStatus,
    val platform: LoginPlatform,
    val from: Int
)
