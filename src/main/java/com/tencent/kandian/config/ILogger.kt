/*
 * Log sink whose methods all default to no-ops, so implementations override only what they need.
 */
package com.tencent.kandian.config

interface ILogger {
    fun d(tag: String, msg: String) {}

    fun i(tag: String, msg: String) {}

    fun e(tag: String, msg: String, throwable: Throwable? = null) {}
}
