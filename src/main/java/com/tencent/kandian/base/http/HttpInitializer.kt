/*
 * Connects the HTTP layer to the app when it starts: onCreate hands HttpProvider a logger, a
 * cookie and CSRF token provider, and a failure reporter. All three objects are built when the
 * initializer is constructed, so they exist before init runs. Cookie and token are read from
 * accountRepository on every call, so they follow login changes instead of being cached. Each
 * report becomes a "kd_http_quality" ReportTask, with the URL also split into host and path.
 */
package com.tencent.kandian.base.http

import android.content.Context
import android.net.Uri
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.http.HttpProvider
import com.tencent.kandian.http.IHttpInfoProvider
import com.tencent.kandian.http.IHttpLog
import com.tencent.kandian.http.IHttpReporter
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class HttpInitializer : BaseInitializer() {

    companion object {
        const val TAG = "HttpInitializer"
    }

    private val cookieCallback = object : IHttpInfoProvider {

        // The login info is queried on every call. For example, kdId "123" and dKey "abc" give
        // "kdid=123;dkey=abc".
        override fun getCookie(): String {
            return accountRepository.queryHttpLoginInfo().run {
                "kdid=${kdId};dkey=${dKey}"
            }
        }

        override fun getCSRFToken(): String {
            return accountRepository.queryHttpLoginInfo().run {
                gtk
            }
        }
    }

    private val log = object : IHttpLog {

        // Passes QLog's level check through to the HTTP layer.
        override fun isColorLevel(): Boolean {
            return QLog.isColorLevel()
        }

        override fun d(tag: String, msg: String, e: Throwable?) {
            QLog.d(tag, msg, e)
        }

        override fun i(tag: String, msg: String, e: Throwable?) {
            QLog.i(tag, msg, e)
        }

        // Warnings are logged at info level.
        override fun w(tag: String, msg: String, e: Throwable?) {
            QLog.i(tag, msg, e)
        }

        override fun e(tag: String, msg: String, e: Throwable?) {
            QLog.eWithReport(
                tag, msg, e,
                "com/tencent/kandian/base/http/HttpInitializer\$log\$1",
                "e", "40"
            )
        }
    }

    private val reporter = object : IHttpReporter {

        override fun report(url: String, code: Int, errorMsg: String) {
            val uri = Uri.parse(url)
            ReportTask("kd_http_quality")
                .addParam("url", url)
                .addParam("host", uri?.host ?: "")
                .addParam("path", uri?.path ?: "")
                .addParam("code", code)
                .addParam("errorMsg", errorMsg)
                .report()
        }
    }

    override fun onCreate(context: Context, processName: String) {
        // The logger, cookie provider and reporter are passed in this order.
        HttpProvider.init(log, cookieCallback, reporter)
    }

}
