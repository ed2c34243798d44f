/*
 * Holds compile-time constants for the Hippy comment list. These include error types, request
 * result codes, key names for request, response, page-init and bundle maps, and two parallel
 * command tables. The SSO command names are built at compile time from one of two prefixes and the
 * same numeric suffix as the matching WNS command, so the two tables stay aligned entry for entry.
 */
package com.tencent.kandian.biz.comment.list

object HippyCommentConstants {


    /**
     * ERROR_TYPE_NORMAL, REQUEST_SUCCESS and REQUEST_CMD_NOT_ADAPT_WNS all equal 0, so a bare int
     * cannot show which group it came from.
     */
    const val ERROR_TYPE_NORMAL = 0

    const val ERROR_TYPE_OVERTIMES = 1
    const val REQUEST_SUCCESS: Int = 0
    const val REQUEST_FAILED_BY_CHECK = -1

    const val REQUEST_CMD_NOT_ADAPT_WNS: Int = 0

    /**
     * Keys for initial page data, holding the page URL and its parameters.
     */
    const val INIT_DATA_PAGE_URL = "url"
    const val INIT_DATA_PAGE_PARAM = "param"

    /**
     * The response keys "data" and "body" have the same text as REQ_KEY_DATA and REQ_KEY_BODY.
     */
    const val RSP_KEY_DATA = "data"

    const val RSP_KEY_RESULT = "result"

    const val RSP_KEY_BODY = "body"

    const val RSP_KEY_C_RET = "cret"

    /** 协议retcode的Key值  */
    const val RSP_KEY_RET_CODE = "retcode"

    /** 协议retmsg的Key值  */
    const val RSP_KEY_RET_MSG = "retmsg"

    /**
     * WNS Request的[REQ_KEY_CMD]
     */
    const val WNS_REQUEST_CMD_EFD_17 = "oidbv2://0xefd/17"
    const val WNS_REQUEST_CMD_EFD_12 = "oidbv2://0xefd/12"
    const val WNS_REQUEST_CMD_EFC_6 = "oidbv2://0xefc/6"
    const val WNS_REQUEST_CMD_EFC_7 = "oidbv2://0xefc/7"
    const val WNS_REQUEST_CMD_EFC_8 = "oidbv2://0xefc/8"
    const val WNS_REQUEST_CMD_EFC_9 = "oidbv2://0xefc/9"
    const val WNS_REQUEST_CMD_EFD_18 = "oidbv2://0xefd/18"
    const val WNS_REQUEST_CMD_EFD_20 = "oidbv2://0xefd/20"
    const val WNS_REQUEST_CMD_EFD_19 = "oidbv2://0xefd/19"
    const val WNS_REQUEST_CMD_EFD_15 = "oidbv2://0xefd/15"

    // SSO 统一前缀
    const val SSO_REQUEST_CMD_EFD_PREFIX = "JsOidbProxy.oidb_0xefd"
    const val SSO_REQUEST_CMD_EFC_PREFIX = "JsOidbProxy.oidb_0xefc"

    /**
     * SSO Request的[REQ_KEY_CMD]
     */
    const val SSO_REQUEST_CMD_EFD_17 = "${SSO_REQUEST_CMD_EFD_PREFIX}_17"
    const val SSO_REQUEST_CMD_EFD_12 = "${SSO_REQUEST_CMD_EFD_PREFIX}_12"
    const val SSO_REQUEST_CMD_EFC_6 = "${SSO_REQUEST_CMD_EFC_PREFIX}_6"
    const val SSO_REQUEST_CMD_EFC_7 = "${SSO_REQUEST_CMD_EFC_PREFIX}_7"
    const val SSO_REQUEST_CMD_EFC_8 = "${SSO_REQUEST_CMD_EFC_PREFIX}_8"
    const val SSO_REQUEST_CMD_EFC_9 = "${SSO_REQUEST_CMD_EFC_PREFIX}_9"
    const val SSO_REQUEST_CMD_EFD_18 = "${SSO_REQUEST_CMD_EFD_PREFIX}_18"
    const val SSO_REQUEST_CMD_EFD_20 = "${SSO_REQUEST_CMD_EFD_PREFIX}_20"
    const val SSO_REQUEST_CMD_EFD_19 = "${SSO_REQUEST_CMD_EFD_PREFIX}_19"
    const val SSO_REQUEST_CMD_EFD_15 = "${SSO_REQUEST_CMD_EFD_PREFIX}_15"

    const val REQ_KEY_CMD = "cmd"

    const val REQ_KEY_HOST = "host"

    const val REQ_KEY_DATA = "data"

    const val REQ_KEY_PARAMS = "params"

    const val REQ_KEY_BODY = "body"

    /**
     * Bundle keys for page config data and the hide-title flag.
     */
    const val BUNDLE_PAGE_CONFIG_DATA = "pageConfigParams"

    const val BUNDLE_TITLE_HIDE_TITLE = "title_hide"

}
