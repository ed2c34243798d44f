/*
 * Result codes for bind and change-bind calls: 0 is success and 10 comes from the local input
 * check. The 10000-range values cover server replies such as a repeat binding or a frozen number.
 */
package com.tencent.kandian.biz.account

object BindPhoneResultCode {
    const val SUCCEED = 0

    // 请求参数错误，手机号或验证码为空，或者格式有误
    const val PHONE_OR_VERIFY_CODE_INVALID = 10

    const val KD_HEADER_ERROR = 10000

    // 重复绑定同一个手机号会返回该错误码。
    const val REPEAT_BIND_ERROR = 10001

    // 验证码不存在
    const val VER_CODE_NOT_EXIST_ERROR = 10002

    // 手机号或验证码不匹配
    const val VER_CODE_MIS_MATCH_ERROR = 10003

    // 手机号为空
    const val EMPTY_PHONE_ERROR = 10004

    // 新绑定的手机号已经被冻结。
    const val NEW_PHONE_IS_FROZEN = 10005

    // 该手机号已经是当前账号的绑定账号了，不能再次绑定。
    const val BIND_SELF = 10006
}
