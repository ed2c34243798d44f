/*
 * Sets up LocalConfig at startup in every process ("*"). It first initializes the store with the
 * context, then gives it a debug logger that forwards to QLog and a fetcher for the user id
 * string.
 */
package com.tencent.kandian.base.config

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.config.ILogger
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer(supportProcess = ["*"])
class LocalConfigInitializer : BaseInitializer() {
    override fun onCreate(context: Context, processName: String) {
        LocalConfig.init(context)
        LocalConfig.setLogger(object : ILogger {
            override fun d(tag: String, msg: String) {
                QLog.d(tag, msg)
            }
        })
        // The lambda reads kdId again on each call, so the fetcher returns the current id rather
        // than a value fixed at startup.
        LocalConfig.setUinFetcher { kdId.toString() }
    }
}
