package com.tencent.tavcut

/**
 * What TavSdk.initial tells its caller once the light assets and the licence are in place, or why not.
 */
interface InitialCallback {
    enum class ErrorCode {
        INIT_LICENCE_ERR
    }

    fun initSuccess()

    fun initFailed(errCode: ErrorCode, errMsg: String)
}
