/*
 * Integer result codes for a config reset: 0 means success, 999 means valid JSON, and 1 to 4 are
 * reasons not to reset.
 */
package com.tencent.kandian.biz.localConfigReset

object DynamicResetStates {
    const val JSON_IS_VALID = 999

    const val JSON_FORMAT_ERROR = 1

    const val JSON_MESSAGE_ERROR = 2

    const val CONFIG_MESSAGE_ERROR = 3

    const val LOCAL_VERSION_IS_NEWER = 4

    const val RESET_SUCCESS = 0

}
