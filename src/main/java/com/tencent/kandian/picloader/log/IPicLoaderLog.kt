/*
 * Declares the logging sink that PicLoaderLog forwards to, with leveled calls taking a tag,
 * message and optional throwable.
 */
package com.tencent.kandian.picloader.log

interface IPicLoaderLog {
    fun d(tag: String, msg: String, e: Throwable? = null)
    fun e(tag: String, msg: String, e: Throwable? = null)
    fun i(tag: String, msg: String, e: Throwable? = null)
    fun security(msg: String, srcBits: Int): String?
    fun w(tag: String, msg: String, e: Throwable? = null)
}
