/*
 * Routes every log call to a single IPicLoaderLog held in a nullable field, so each call does
 * nothing until init supplies a sink.
 */
package com.tencent.kandian.picloader.log

object PicLoaderLog {
    private var openSdkLog: IPicLoaderLog? = null

    /**
     * Replaces any earlier sink, and messages sent before this call are lost rather than buffered.
     */
    fun init(openSdkLog: IPicLoaderLog) {
        this.openSdkLog = openSdkLog
    }

    fun d(tag: String, msg: String, e: Throwable? = null) {
        this.openSdkLog?.d(tag, msg, e)
    }

    fun e(tag: String, msg: String, e: Throwable? = null) {
        this.openSdkLog?.e(tag, msg, e)
    }

    fun i(tag: String, msg: String, e: Throwable? = null) {
        this.openSdkLog?.i(tag, msg, e)
    }

    fun w(tag: String, msg: String, e: Throwable? = null) {
        this.openSdkLog?.w(tag, msg, e)
    }
}
