/*
 * Defines a key string and integer codes for unknown, final and test environment types.
 */
package com.tencent.kandian.base.wns

object WnsConstant {
    const val KEY_SP_ENVIRONMENT_TYPE: String = "key_sp_environment_type"
    const val TYPE_ENVIRONMENT_UNKNOWN: Int = 0
    const val TYPE_ENVIRONMENT_FINAL: Int = 1
    const val TYPE_ENVIRONMENT_TEST: Int = 2
}
