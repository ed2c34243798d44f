/*
 * Contract for a pluggable log sink with four severity levels.
 */
package com.tencent.scanlib.log

interface ILogger {

    fun i(tag: String, msg: String)

    fun d(tag: String, msg: String)

    fun w(tag: String, msg: String)

    fun e(tag: String, msg: String, e: Exception? = null)

}
