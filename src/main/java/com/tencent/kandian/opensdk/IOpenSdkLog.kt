/*
 * Logging hook that an app passes to OpenSdk.init; OpenSdkLog forwards its four level methods and
 * security calls here.
 */
package com.tencent.kandian.opensdk

interface IOpenSdkLog {

    fun d(tag: String, msg: String, e: Throwable? = null)

    fun i(tag: String, msg: String, e: Throwable? = null)

    fun w(tag: String, msg: String, e: Throwable? = null)

    fun e(tag: String, msg: String, e: Throwable? = null)

    fun security(msg: String, srcBits: Int): String?
}
