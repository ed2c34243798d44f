/*
 * Logging contract at four levels, each taking a tag, a message and an optional throwable.
 */
package com.tencent.kandian.offline.remote

/**
 * 描述:相关的日志类
 */
interface IDownloaderLogger {

    fun w(tag: String, msg: String, e: Throwable? = null)

    fun d(tag: String, msg: String, e: Throwable? = null)

    fun e(tag: String, msg: String, e: Throwable? = null)

    fun i(tag: String, msg: String, e: Throwable? = null)

}
