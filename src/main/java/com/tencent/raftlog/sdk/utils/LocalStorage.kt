/*
 * Reads or clears a page's WebView localStorage on request and reports the outcome against
 * pushJson. Each request goes to the engine runtime first. Only when that call returns false does
 * the class build its own WebView on the main thread and load the url, using cmd 1 to read and cmd
 * 2 to clear. Results come back through LocalStorageCallback, which moves work onto the runtime's
 * task thread, zips and uploads read data, reports a status JSON and then destroys the fallback
 * WebView.
 */
package com.tencent.raftlog.sdk.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.report.ReportManager
import java.io.File
import org.json.JSONObject

/**
 * webview 本地存储
 */
class LocalStorage(var pushJson: JSONObject) {

    companion object {
        const val TAG = "raftlog_LocalStorage"
        const val LOCAL_STORAGE_RES_START = "debugplatformapi://getLocalStorage?p="

        /** 解析local Storage */
        const val GET_LOCAL_STORAGE_JS = "try{ var result = new Array();\n" +
                "      for(var i = 0; i < localStorage.length;i++){\n" +
                "            var key = localStorage.key(i);\n" +
                "            var value = localStorage.getItem(key);\n" +
                "            var item = {};\n" +
                "            item['key'] = key;\n" +
                "            item['value'] = value;\n" +
                "            result[i] = item;\n" +
                "       }" +
                "}catch(err){" +
                "console.log(err.message)" +
                "}\n" +
                "       var str = JSON.stringify(result);\n" +
                "       window.location.href = ${'\''}debugplatformapi://getLocalStorage?p=${'\''} + str;"

        /** 删除local Storage */
        const val REMOVE_LOCAL_STORAGE_JS = "try{if(window.localStorage){localStorage.clear()}" +
                "}catch(err){" +
                "console.log(err.message)" +
                "};\n" +
                "                    window.location.href = ${'\''}debugplatformapi://clearStorage?p=true${'\''};"
    }

    /**
     * Holds the latest fallback WebView; a second request replaces the reference, so the callback
     * destroys whichever one is held when it fires.
     */
    var webView: WebView? = null
    val uiHandler = Handler(Looper.getMainLooper())

    /**
     * 获取本地存储
     * @param url 目标url
     */
    fun getLocalStorageValues(url: String) {
        if (!RFLEngine.instance.runtime.getLocalStorageValues(url, LocalStorageCallback())) {
            // The fallback WebView is created and loaded on the main looper, because uiHandler is
            // bound to it.
            uiHandler.post {
                val context = RFLEngine.instance.runtime.context
                webView = WebViewWrapper(context, 1, LocalStorageCallback()).webView
                webView?.loadUrl(url)
            }
        }
    }

    /**
     * 删除本地存储
     * @param url 目标url
     */
    fun removeLocalStorageValues(url: String) {
        if (!RFLEngine.instance.runtime.removeLocalStorageValues(url, LocalStorageCallback())) {
            uiHandler.post {
                val context = RFLEngine.instance.runtime.context
                webView = WebViewWrapper(context, 2, LocalStorageCallback()).webView
                webView?.loadUrl(url)
            }
        }
    }

    /**
     * Receives the page's result: cmd 1 carries the localStorage JSON and cmd 2 marks a clear. For
     * cmd 1, null or empty data reports status -1; otherwise the status follows the upload result.
     * Cmd 2 always reports status 0, and any other cmd value reports nothing.
     */
    open inner class LocalStorageCallback : WebViewWrapper.WebViewCallback {
        override fun callback(cmd: Int, data: String?) {
            RFLEngine.instance.runtime.postTaskToThread(Runnable {
                RFLHelper.d(TAG, "LocalStorageCallback cmd = $cmd")
                try {
                    if (cmd == 1) {
                        val jsonObject = JSONObject()
                        val result = if (TextUtils.isEmpty(data)) {
                            false
                        } else {
                            val filePath = FileUtils.getRflZipFileName()
                            val file = File(filePath)
                            // Zips data as a single entry named <current millis>.txt into the path
                            // from getRflZipFileName, which is the path file points at for the
                            // upload.
                            FileUtils.zipFile(data, "${System.currentTimeMillis()}.txt", filePath)
                            val uploadFileManager = UploadFileManager()
                            uploadFileManager.uploadFile(file, pushJson)
                        }
                        if (result) {
                            jsonObject.put("status", 0)
                        } else {
                            jsonObject.put("status", -1)
                            jsonObject.put("data", "localStorage error")
                        }
                        ReportManager.reportStatus(pushJson, jsonObject.toString())
                    } else if (cmd == 2) {
                        val jsonObject = JSONObject()
                        jsonObject.put("status", 0)
                        ReportManager.reportStatus(pushJson, jsonObject.toString())
                    }
                } catch (e: Exception) {
                    // Any failure, including one in zipping or uploading, is reported as status
                    // -1; the inner catch only logs when reporting itself throws.
                    try {
                        RFLHelper.d(TAG, "LocalStorageCallback exception cmd = $cmd, e = ", e)
                        val errorJson = JSONObject()
                        errorJson.put("status", -1)
                        errorJson.put("data", "localStorage error")
                        ReportManager.reportStatus(pushJson, errorJson.toString())
                    } catch (e: Exception) {
                        RFLHelper.d(TAG, "LocalStorageCallback exception cmd = $cmd, e = ", e)
                    }
                }
            }, 0)
            // Runs right after the task is posted and does not wait for it; the Runnable has
            // already captured data.
            webView?.destroy()
        }
    }
}
