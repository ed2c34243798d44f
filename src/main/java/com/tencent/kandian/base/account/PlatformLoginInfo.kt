/*
 * Serializable record of a platform login; every field has a default, so keys missing from decoded
 * input take those defaults.
 */
package com.tencent.kandian.base.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlatformLoginInfo(
    @SerialName("platform")
    val platform: LoginPlatform = LoginPlatform.UNKNOWN,
    @SerialName("openId")
    val openId: String = "",
    @SerialName("token")
    val token: String = "",
    @SerialName("openSdkExpiredTimeInMS")
    val openSdkExpiredTimeInMs: Long = Long.MAX_VALUE,
    @SerialName("code")
    val code: String = "",
    @SerialName("language")
    val language: String = "",
    @SerialName("country")
    val country: String = ""
) {

    companion object {

        /**
         * All defaults: UNKNOWN platform, empty strings and a Long.MAX_VALUE expiry, so it never
         * expires by time.
         */
        val invalidateInstance = PlatformLoginInfo()
    }
}
