/*
 * At app start-up, hands OpenSdk a logger that forwards each of its levels to QLog.
 */
package com.tencent.kandian.base.opensdk

import android.app.Application
import android.content.Context
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.log.QLog
import com.tencent.kandian.opensdk.IOpenSdkLog
import com.tencent.kandian.opensdk.OpenSdk
import com.tencent.kandian.startup.annotation.AppInitializer

/**
 * Sets up QQ and WeChat sign-in (OpenSdk), its log going to QLog.
 */
@AppInitializer
class OpenSdkInitializer : BaseInitializer() {

    /**
     * Built along with the initializer, so the same object is passed to OpenSdk.init in onCreate.
     */
    private val log = object : IOpenSdkLog {
        override fun d(tag: String, msg: String, e: Throwable?) = QLog.d(tag, msg, e)

        override fun i(tag: String, msg: String, e: Throwable?) = QLog.i(tag, msg, e)

        // Warnings are logged at info level.
        override fun w(tag: String, msg: String, e: Throwable?) = QLog.i(tag, msg, e)

        override fun e(tag: String, msg: String, e: Throwable?) = QLog.e(tag, msg, e)

        // Passes QLog.security's result through unchanged, null included.
        override fun security(msg: String, srcBits: Int): String? = QLog.security(msg, srcBits)
    }

    override fun onCreate(context: Context, processName: String) {
        // The cast to Application throws if the application context is not an Application.
        OpenSdk.init(context.applicationContext as Application, log)
    }
}
