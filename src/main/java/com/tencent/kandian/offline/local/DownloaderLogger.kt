/*
 * Forwards every debug, error, info and warning call to the IDownloaderLogger given to init, so
 * other code can log through one shared object. Until init runs, each call is silently dropped,
 * and a later init replaces the earlier delegate.
 */
package com.tencent.kandian.offline.local

import com.tencent.kandian.offline.remote.IDownloaderLogger

object DownloaderLogger : IDownloaderLogger {

    private var downloaderLogger: IDownloaderLogger? = null
    fun init(downloaderLogger: IDownloaderLogger) {
        this.downloaderLogger = downloaderLogger;
    }

    override fun d(tag: String, msg: String, e: Throwable?) {
        downloaderLogger?.d(tag, msg, e)
    }

    override fun e(tag: String, msg: String, e: Throwable?) {
        downloaderLogger?.e(tag,msg,e)
    }

    override fun i(tag: String, msg: String, e: Throwable?) {
        downloaderLogger?.i(tag,msg,e)
    }

    override fun w(tag: String, msg: String, e: Throwable?) {
        downloaderLogger?.w(tag,msg,e)
    }
}
