/*
 * Defines the integer result codes that network results carry, such as HttpResponse.serverCode,
 * whose default of -1 equals UNDEFINED_CODE. Each entry is a compile-time constant, so callers
 * inline it and compare by value. Every value here is distinct, so any code maps back to exactly
 * one name. SUCCESS is 0, most failure codes are negative, the WTLOGIN_ group uses small positive
 * numbers, and 403, 404 and 500 repeat standard HTTP status numbers.
 */
package com.tencent.videocut.base.network.interfaces

object NetworkCode {
    /** Code Defines. **/

    const val UNDEFINED_CODE = -1

    const val SUCCESS = 0

    /**
     * Cmd为null
     * 未知的cmd请求
     */
    const val COMMAND_IS_NULL = -50

    /**
     * This code, HTTP_RESPONSE_IS_NULL and HTTP_RESPONSE_TRANSFER_CMD_RESPONSE_EXCEPTION each have
     * a matching text constant in NetworkCodeKt.
     */
    const val HTTP_REQUEST_EXCEPTION = -2

    const val HTTP_RESPONSE_IS_NULL = -3

    /**
     * http协议返回的response body解析为cmdresponse失败
     */
    const val HTTP_RESPONSE_TRANSFER_CMD_RESPONSE_EXCEPTION = -4

    /**
     * 传输（请求编码）失败
     */
    const val TRANSFER_ENCODE_FAIL = -52

    /**
     * 传输（解码）失败
     */
    const val TRANSFER_DECODE_FAIL = -51

    /**
     * WNS客户端未就绪
     */
    const val WNS_CLIENT_NOT_READY = -53

    /**
     * 网络连接不上
     */
    const val NETWORK_UNREACHABLE = -55

    const val LOGIN_WITH_SAME_USER = -61

    const val LOGIN_WITH_ANTOTHER_USER = -56

    const val LOGIN_HAS_NO_LAST_USER = -57

    const val CACHE_REQUEST_TIMEOUT = -58

    const val DICARD_PACKAGE_RESPONSE = -65

    const val BIZ_CODE_ENOTLOGIN = -4001

    const val OUTBOX_SENT_FAIL = -402

    const val BIZ_CODE_ELOGINNOTMATCH = -4002

    /**
     * WTLOGIN_ values range from 1 to 41, so they never overlap the negative codes or the
     * HTTP-style codes 403 to 519.
     */
    const val WTLOGIN_PASSWORD_ERROR = 1

    const val SENT_BUT_NO_RESPONSE = -401

    const val TRY_AUTO_LOGIN_FIRST_FAILED = -59

    const val BIZ_CODE_AUTH_FAIL = -17125

    const val WTLOGIN_A2_VALIDATE_ERROR = 14

    const val WTLOGIN_A2_EXPIRED = 15

    // 登录账号在黑名单中
    const val WTLOGIN_ACCOUNT_IN_BLACKLIST = 33

    // 登录账号被冻结
    const val WTLOGIN_ACCOUNT_IS_FROZEN = 32

    const val WTLOGIN_VERYFYCODE_ERROR = 4

    /**
     * The blacklist codes run consecutively, from -2001001 up to -2001003.
     */
    const val IN_SYS_BLACK_LIST = -2001001

    const val WTLOGIN_ILLUIN_NOT_ALLOW_LOGININ = 7

    // 登录账号已过期
    const val WTLOGIN_ACCOUNT_SERVICE_EXPIRED = 41

    const val IN_MY_BLACK_LIST = -2001002

    const val IN_HIS_BLACK_LIST = -2001003

    const val WTLOGIN_ACCOUNT_IS_DENIED = 40

    /**
     * 403, 404 and 500 equal the standard HTTP status numbers, so an HTTP status can be compared
     * with them directly.
     */
    const val SERVER_REFUSE = 403

    // HTTP协议错误码
    const val SERVER_NOT_RESPONSE = 404

    const val SERVER_ERROR = 500

    const val CHANNEL_NETWORK_ERROR_CODE = 519

    const val REQUEST_IS_REACH_MONITOR_TIMEOUT = -100

    const val RESPONSE_PERSON_ID_IS_NULL = -82

    const val RESPONSE_DECODE_FAILED = -62

    const val BIZ_CODE_UNKNOWN_BUT_NEED_LOGOUT = -10013

    const val TRANFER_ON_NOT_LOGIN = -63

    const val RESPONSE_DECODE_TICKET_FAIL = -80

    const val REQUEST_PROCESS_ERROR = -71

    const val RESPONSE_TICKET_IS_NULL = -79

    const val REQUEST_INTERRUPT_BY_FLEX = -73

    const val RESPONSE_WX_ACCESS_TOKEN_TIMEOUT = -76

    const val RESPONSE_TOKEN_IS_NULL = -81

    const val RESPONSE_PERSON_ID_IS_INVALIDE = -83

    // 无登陆态
    const val HAS_NO_LOGIN_USER = -60

    const val RESPONSE_CONTENT_TYPE_ERROR = -70

    const val PACKAGE_RESPONSE_IS_NULL = -67

    const val RESPONSE_BODY_DECODE_ERROR = -77

    const val REQUEST_CONTENT_TYPE_ERROR = -69

    const val REQUEST_TOKEN_IS_NULL = -75

    // 请求IPC错误
    const val REQUEST_IPC_ERROR = -68

    const val PACKAGE_REQUEST_IS_NULL = -66

    const val RESPONSE_OPEN_ID_IS_NULL = -78

    const val INVALID_PARAMS = -64

    const val RESPONSE_BODY_IS_EMPTY = -74

    const val REQUEST_ENCODE_FAILED = -72
}
