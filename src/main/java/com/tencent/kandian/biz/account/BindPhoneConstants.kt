/*
 * Holds the shared constants for phone binding: trpc command paths, numeric error codes, string
 * event keys, result codes and entry-source ids.
 */
package com.tencent.kandian.biz.account

object BindPhoneConstants {

    // 获取验证码请求命令
    const val BIZ_REQUEST_MSG_CMD = "trpc://trpc.tkdcity.bind_phone.BindPhone/SendSMS"
    // 绑定手机号请求命令
    const val BIZ_VERIFY_CODE_CMD = "trpc://trpc.tkdcity.bind_phone.BindPhone/BindPhone"
    // 检查手机号绑定状态命令
    const val BIZ_CHECK_BIND_STATUS = "trpc://trpc.tkdcity.bind_phone.BindPhone/CheckBindStatus"

    /**
     * As const val, these values are inlined at each use site, so changing one requires
     * recompiling its callers.
     */
    const val EmptyPhoneError = 10004
    const val KDHeaderError = 10000
    const val PhoneIsError = 51

    const val RepeatBindError = 10001
    const val VerCodeNotExistError = 10002
    const val VerCodeMisMatchError = 10003

    const val RedisError = 20009
    const val ReadUserInfoError = 30010
    const val UserNotExistError = 30011
    const val WriteUserInfoError = 31012
    const val PhoneIsEmptyError = 11005
    const val TencentCloudSDKError = 11006
    const val OutOfLimitError = 11007
    const val SendSMSError = 11008

    const val BIND_PHONE_PAGE_EXPOSE = "kd_expo_bind_phone"
    const val BIND_PHONE_PAGE_CLICK = "kd_click_bind_phone"
    const val BIND_PHONE_PAGE_RESULT = "kd_status_bind_phone"
    const val BIND_PHONE_RESULT = "kd_bind_phone_result"
    const val CHECK_BIND_STATUS_RESULT = "kd_check_bind_status"


    /**
     * Success is 0 and failure -1, so neither collides with the positive error codes above.
     */
    const val RESULT_FAIL_CODE = -1
    const val RESULT_SUCCESS_CODE = 0

    /**
     * Entry-source ids run from 0 to 5 without gaps, one per FROM_ constant.
     */
    const val FROM_PERSONAL = 0
    const val FROM_PUBLISHER = 1
    const val FROM_COMMENT = 2
    const val FROM_TEENAGERS = 3
    const val FROM_LOG_OFF = 4
    const val FROM_RETRIEVE = 5
}
