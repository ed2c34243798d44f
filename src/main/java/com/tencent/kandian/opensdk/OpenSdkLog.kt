/*
 * Forwards logging to the IOpenSdkLog set by init; until then every call is dropped and security
 * returns null.
 */
package com.tencent.kandian.opensdk

object OpenSdkLog {

    /**
     * Each init call replaces it, so the last logger set is the one used.
     */
    private var openSdkLog: IOpenSdkLog? = null

    fun d(tag: String, msg: String, throwable: Throwable? = null) {
        openSdkLog?.d(tag, msg, throwable)
    }

    fun i(tag: String, msg: String, throwable: Throwable? = null) {
        openSdkLog?.i(tag, msg, throwable)
    }

    fun w(tag: String, msg: String, throwable: Throwable? = null) {
        openSdkLog?.w(tag, msg, throwable)
    }

    fun e(tag: String, msg: String, throwable: Throwable? = null) {
        openSdkLog?.e(tag, msg, throwable)
    }

    fun security(msg: String, srcBits: Int = 0): String? {
        return openSdkLog?.security(msg, srcBits)
    }

    fun init(openSdkLog: IOpenSdkLog) {
        this.openSdkLog = openSdkLog
    }

}
