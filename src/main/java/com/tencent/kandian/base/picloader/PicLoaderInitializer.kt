/*
 * At app start-up, installs into PicLoaderLog a logger whose methods forward to QLog at matching
 * levels.
 */
package com.tencent.kandian.base.picloader

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.picloader.log.IPicLoaderLog
import com.tencent.kandian.picloader.log.PicLoaderLog
import com.tencent.kandian.startup.annotation.AppInitializer

/**
 * Gives the picture loader (PicLoader) its log, which goes to QLog.
 */
@AppInitializer
class PicLoaderInitializer : BaseInitializer() {

    /**
     * Built once for each initializer instance and handed to PicLoaderLog.init in onCreate.
     */
    private val log = object : IPicLoaderLog {
        override fun d(tag: String, msg: String, e: Throwable?) = QLog.d(tag, msg, e)

        override fun e(tag: String, msg: String, e: Throwable?) = QLog.e(tag, msg, e)

        override fun i(tag: String, msg: String, e: Throwable?) = QLog.i(tag, msg, e)

        // Returns QLog.security's result unchanged, null included.
        override fun security(msg: String, srcBits: Int): String? = QLog.security(msg, srcBits)

        // Warnings are logged at info level.
        override fun w(tag: String, msg: String, e: Throwable?) = QLog.i(tag, msg, e)
    }

    override fun onCreate(context: Context, processName: String) {
        // processName is not used, so the same logger is installed in every process this
        // initializer runs in.
        PicLoaderLog.init(log)
    }
}
