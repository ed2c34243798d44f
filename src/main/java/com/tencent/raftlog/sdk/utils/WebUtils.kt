/*
 * Web debugging helpers, most of which delegate to the runtime of RFLEngine.instance.
 * getHtmlSource prefers a file supplied by the runtime and otherwise downloads the page over HTTP,
 * storing the body as a text entry in a new zip file. getWebShotBitmap asks the runtime for a
 * screenshot and reports failure itself only when the runtime declines.
 */
package com.tencent.raftlog.sdk.utils

import android.text.TextUtils
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.report.ReportManager
import java.io.File
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject

const val WEB_UTILS_TAG = "raftlog_WebUtils"

object WebUtils {

/**
 * 获取HTML
 */
@Throws(MalformedURLException::class)
fun getHtmlSource(urlStr: String): File? {
    //先请求是否需要自定义
    val htmlSource = RFLEngine.instance.runtime.getHtmlSource(urlStr)
    // A runtime file is used only if it exists on disk; otherwise the page is fetched.
    if (htmlSource != null && htmlSource.exists()) {
        return htmlSource
    }
    // Built outside the try, so a MalformedURLException reaches the caller as declared instead of
    // becoming null.
    val url = URL(urlStr)
    var urlConnection: HttpURLConnection? = null
    try {
        urlConnection = url.openConnection() as HttpURLConnection
        urlConnection.connect()
        val httpCode = urlConnection.responseCode
        if (httpCode != HttpURLConnection.HTTP_OK) {
            RFLHelper.e(WEB_UTILS_TAG, "getHtmlSource error url = $urlStr, httpCode = $httpCode")
            urlConnection.errorStream?.close()
            return null
        }
        val inputStream = urlConnection.inputStream
        // The whole body is read into memory and decoded as UTF-8; use closes the stream.
        val string = inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)
        if (!TextUtils.isEmpty(string)) {
            val rflZipFileName = FileUtils.getRflZipFileName()
            val zipFile = File(rflZipFileName)
            // The entry name is prefixed with the current time in milliseconds; an empty body
            // skips zipping and ends at the final return null.
            FileUtils.zipFile(
                string,
                "${System.currentTimeMillis()}_debugHtml.txt",
                rflZipFileName
            )
            return zipFile
        }
    } catch (e: Exception) {
        RFLHelper.e(WEB_UTILS_TAG, "getHtmlSource exception url = $urlStr", e)
        return null
    } finally {
        // Runs on every path once the connection is opened, including early returns and caught
        // exceptions.
        urlConnection?.disconnect()
    }
    return null
}

fun startRemoteDebug(jsUrl: String): Boolean {
    return RFLEngine.instance.runtime.startRemoteDebug(jsUrl)
}

fun stopRemoteDebug(): Boolean {
    return RFLEngine.instance.runtime.stopRemoteDebug()
}

fun startHttpColor(): Boolean {
    return RFLEngine.instance.runtime.startHttpColor()
}

fun stopHttpColor(): Boolean {
    return RFLEngine.instance.runtime.stopHttpColor()
}

fun startWebProxy(params: String): Boolean {
    return RFLEngine.instance.runtime.startWebProxy(params)
}

fun stopWebProxy(): Boolean {
    return RFLEngine.instance.runtime.stopWebProxy()
}

fun getWebShotBitmap(pushJson: JSONObject, urlStr: String) {
    RFLHelper.e(WEB_UTILS_TAG, "getWebShotBitmap start")
    // When the runtime accepts the request, reporting is left to WebShotBitmapCallback; a false
    // return means no screenshot will arrive, so status -1 is sent here.
    if (!RFLEngine.instance.runtime.getWebShotBitmap(
            urlStr,
            WebShotBitmapCallback(pushJson)
        )
    ) {
        try {
            val reportJsonObject = JSONObject()
            reportJsonObject.put("status", -1)
            reportJsonObject.put("data", "bitmap is empty")
            ReportManager.reportStatus(pushJson, reportJsonObject.toString())
        } catch (e: Exception) {
            RFLHelper.e(WEB_UTILS_TAG, "getWebShotBitmap exception url = $urlStr", e)
        }
    }
}
}
