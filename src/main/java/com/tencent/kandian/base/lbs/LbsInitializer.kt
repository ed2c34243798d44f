/*
 * Runs at app startup and hands the location manager a logger, so that its debug messages go to
 * the app's QLog output.
 */
package com.tencent.kandian.base.lbs

import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.lbs.location.ILogger
import com.tencent.kandian.lbs.location.LbsManager
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class LbsInitializer : BaseInitializer() {

    override fun onCreate(context: Context, processName: String) {
        LbsManager.get(context).setLogger(
            object : ILogger {
                // Passes the tag and message to QLog.d unchanged, so location debug lines keep the
                // tag the location code chose.
                override fun d(tag: String, msg: String) {
                    QLog.d(tag, msg)
                }
            }
        )
    }
}
