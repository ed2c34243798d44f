/*
 * Holds a user's phone-binding state as an immutable value, with three shared instances used as
 * sentinels; isMock and isValid compare against them by data-class equality, so any instance with
 * the same four field values counts as that sentinel.
 */
package com.tencent.kandian.biz.account

import kotlin.text.isBlank

/**
 * 用户绑定信息
 */
data class BindPhoneInfo(
    val hasBind: Boolean,
    val allowChangeBind: Boolean,
    val currentBindPhoneNum: String,
    val nextAllowChangeBindIntervalInMs: Long,
) {
    val isMock: Boolean get() = this == MOCK_BIND_PHONE_INFO

    /**
     * Invalid when equal to INVALID_BIND_PHONE_INFO, or when marked bound but the number is blank;
     * an unbound info with no number, such as NOT_BIND_INFO, still counts as valid.
     */
    val isValid: Boolean get() = this != INVALID_BIND_PHONE_INFO && !(hasBind && currentBindPhoneNum.isBlank())

    companion object {
        /**
         * 作为初始无效值
         */
        val INVALID_BIND_PHONE_INFO = BindPhoneInfo(
            hasBind = false,
            allowChangeBind = false,
            currentBindPhoneNum = "UNKNOWN",
            nextAllowChangeBindIntervalInMs = Long.MAX_VALUE
        )

        /**
         * 已绑定，不限制，模拟数据
         */
        val MOCK_BIND_PHONE_INFO = BindPhoneInfo(
            hasBind = true,
            allowChangeBind = true,
            currentBindPhoneNum = "00000000000",
            nextAllowChangeBindIntervalInMs = Long.MAX_VALUE
        )

        /**
         * 未绑定
         */
        val NOT_BIND_INFO = BindPhoneInfo(
            hasBind = false,
            allowChangeBind = false,
            currentBindPhoneNum = "",
            nextAllowChangeBindIntervalInMs = Long.MAX_VALUE
        )
    }
}
