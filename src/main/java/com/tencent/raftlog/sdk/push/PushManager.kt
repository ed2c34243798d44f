package com.tencent.raftlog.sdk.push

import android.net.Uri
import android.text.TextUtils
import com.tencent.raftlog.sdk.RFLHelper
import com.tencent.raftlog.sdk.log.LogConfig
import com.tencent.raftlog.sdk.log.LogWrapper
import com.tencent.raftlog.sdk.report.ReportManager
import com.tencent.raftlog.sdk.utils.CookieUtils
import com.tencent.raftlog.sdk.utils.FileUtils
import com.tencent.raftlog.sdk.utils.LocalStorage
import com.tencent.raftlog.sdk.utils.TerminalUtils
import com.tencent.raftlog.sdk.utils.TraceRouteUtils
import com.tencent.raftlog.sdk.utils.UploadFileManager
import com.tencent.raftlog.sdk.utils.WebUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

class PushManager private constructor() {

    private fun handleCMD(pushJson: JSONObject) {
        val cmd = pushJson.optInt("int32_cmd", -1)
        RFLHelper.d(TAG, "handleCMD seq = " + pushJson.optString("str_seq", "") + ", cmd = " + cmd)
        val jsonObject = JSONObject()
        jsonObject.put("status", 1)
        ReportManager.reportStatus(pushJson, jsonObject.toString())
        when (cmd) {
            PushCmdConstants.CMD_COLOR_LOG -> {
                handleColorLogCmd(pushJson)
            }
            PushCmdConstants.CMD_APP_INFO -> {
                handleGetAppInfoCmd(pushJson)
            }
            PushCmdConstants.CMD_GET_LOG -> {
                handleGetLogCmd(pushJson)
            }
            PushCmdConstants.CMD_FILE_LIST -> {
                handleGetFileList(pushJson)
            }
            PushCmdConstants.CMD_GET_FILE -> {
                handleGetFile(pushJson)
            }
            PushCmdConstants.CMD_DELETE_FILE -> {
                handleDeleteFileCmd(pushJson)
            }
            PushCmdConstants.CMD_RENAME_FILE -> {
                handleReNameFileCmd(pushJson)
            }
            PushCmdConstants.CMD_TRACE_ROUTE -> {
                handleTraceRouteCmd(pushJson)
            }
            PushCmdConstants.CMD_CLEAR_CACHE -> {
                handleClearCacheCmd(pushJson)
            }
            PushCmdConstants.CMD_GET_WEBVIEW_CAHCE_LIST -> {
                handleGetWebCacheFileListCmd()
            }
            PushCmdConstants.CMD_GET_WEBVIEW_CAHCE_FILE -> {
                handleGetWebCacheFileCmd()
            }
            PushCmdConstants.CMD_DELETE_WEBVIEW_CACHE_FILE -> {
                handleDeleteWebCacheFileCmd()
            }
            PushCmdConstants.CMD_GET_COOKIE_LIST -> {
                handleGetCookieDomainListCmd()
            }
            PushCmdConstants.CMD_GET_COOKIE -> {
                handleGetCookieCmd(pushJson)
            }
            PushCmdConstants.CMD_DELETE_COOKIE -> {
                handleDeleteCookieCmd(pushJson)
            }
            PushCmdConstants.CMD_GET_LOCAL_STORAGE_LIST -> {
                handleGetLocalStorageListCmd()
            }
            PushCmdConstants.CMD_GET_LOCAL_STORAGE -> {
                handleGetLocalStorageCmd(pushJson)
            }
            PushCmdConstants.CMD_DELETE_LOCAL_STORAGE -> {
                handleDeleteLocalStorageCmd(pushJson)
            }
            PushCmdConstants.CMD_WEBVIEW_SHOT -> {
                handleWebShotCmd(pushJson)
            }
            PushCmdConstants.CMD_START_HTTP_PROXY -> {
                handleStartProxyCmd(pushJson)
            }
            PushCmdConstants.CMD_STOP_HTTP_PROXY -> {
                handleStopProxyCmd(pushJson)
            }
            PushCmdConstants.CMD_GET_HTML_SOURCE -> {
                handleGetHtmlSourceCmd(pushJson)
            }
            PushCmdConstants.CMD_START_HTTP_COLOR -> {
                handleStartHttpColor(pushJson)
            }
            PushCmdConstants.CMD_STOP_HTTP_COLOR -> {
                handleStopHttpColor(pushJson)
            }
            PushCmdConstants.CMD_START_REMOTE -> {
                handleStartRemoteDebugCmd(pushJson)
            }
            PushCmdConstants.CMD_STOP_REMOTE -> {
                handleStopRemoteDebugCmd(pushJson)
            }
        }
    }

    private fun handleClearCacheCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var isSucceed = false
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonObject = JSONObject()
        val jsonBuffer = JSONObject(strBuffer)
        val platform = jsonBuffer.optInt("platform", -1)
        if (platform != 2) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "platform error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val jsonFileName = jsonBuffer.optJSONArray("deleteList")
        isSucceed = FileUtils.cleanApplicationData(jsonFileName)
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "clear fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleColorLogCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val colorHour = jsonBuffer.optInt("colorHour", 0)
        val colorLevel = jsonBuffer.optInt("colorLevel", 8)
        // levels 0..5 are passed through, anything else falls back to 6
        var level = LogConfig.NONE
        when (colorLevel) {
            LogConfig.VERBOSE -> level = LogConfig.VERBOSE
            LogConfig.DEBUG -> level = LogConfig.DEBUG
            LogConfig.INFO -> level = LogConfig.INFO
            LogConfig.WARN -> level = LogConfig.WARN
            LogConfig.ERROR -> level = LogConfig.ERROR
            LogConfig.FATAL -> level = LogConfig.FATAL
        }
        val curTime: Int = (System.currentTimeMillis() / 1000).toInt()
        val endTimeSpan = curTime + (60 * 60 * colorHour)
        LogWrapper.dyeingTheLog(endTimeSpan, level)
        val jsonObject = JSONObject()
        jsonObject.put("status", 0)
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleDeleteCookieCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val jsonArrayDomain = jsonBuffer.optJSONArray("domains")
        val jsonArrayKeys = jsonBuffer.optJSONArray("keys")
        if (jsonArrayDomain == null || jsonArrayKeys == null || jsonArrayDomain.length() < 1 || jsonArrayKeys.length() < 1) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "domain is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val domainList = ArrayList<String>()
        for (index in 0 until jsonArrayDomain.length()) {
            val value = jsonArrayDomain.getString(index);
            domainList.add(value);
        }
        val keyList = ArrayList<String>()
        for (index in 0 until jsonArrayKeys.length()) {
            val value = jsonArrayKeys.getString(index);
            keyList.add(value);
        }
        val isSucceed = CookieUtils.deleteCookies(domainList, keyList)
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "delete fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleDeleteFileCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        val jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val platform = jsonBuffer.optInt("platform", -1)
        if (platform != 2) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "platform error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val type = jsonBuffer.optInt("type", -1)
        val strDir = jsonBuffer.optString("dir", "")
        val isDeleteDir = jsonBuffer.optBoolean("deleteDir", false)
        val fileOrDir = FileUtils.getFile(type, strDir, !isDeleteDir)
        var isSucceed = false
        if (isDeleteDir) {
            isSucceed = FileUtils.deleteFile(fileOrDir)
        } else {
            val jsonFileName = jsonBuffer.optJSONArray("fileNames")
            val fileNameList = ArrayList<String>()
            if (jsonFileName != null && jsonFileName.length() > 0) {
                for (index in 0 until jsonFileName.length()) {
                    val fileName = jsonFileName.getString(index);
                    val filePath = fileOrDir?.absolutePath + File.separator + fileName
                    if (isInsideDir(fileOrDir, filePath)) {
                        fileNameList.add(filePath)
                    }
                }
            }
            isSucceed = FileUtils.deleteFileList(fileNameList)
        }
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "delete error")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun isInsideDir(dir: File?, path: String): Boolean {
        if (dir == null) {
            return false
        }
        val basePath = dir.canonicalPath
        val targetPath = File(path).canonicalPath
        return targetPath.startsWith(basePath + File.separator)
    }

    private fun handleDeleteLocalStorageCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val url = jsonBuffer.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "url is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val jsLocalStorage = LocalStorage(pushJson)
        jsLocalStorage.removeLocalStorageValues(url)
    }

    private fun handleDeleteWebCacheFileCmd() {

    }

    private fun handleGetAppInfoCmd(pushJson: JSONObject) {
        val terminalInfo = TerminalUtils.getTerminalInfo()
        val jsonObject = JSONObject()
        jsonObject.put("status", 0)
        jsonObject.put("data", terminalInfo.toJson())
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleGetCookieCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val domain = jsonBuffer.optString("domain", "")
        if (TextUtils.isEmpty(domain)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "domain is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val cookie = CookieUtils.getCookieByHost(domain)
        jsonObject.put("status", 0)
        jsonObject.put("data", cookie)
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleGetCookieDomainListCmd() {

    }

    private fun handleGetFile(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        val jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val platform = jsonBuffer.optInt("platform", -1)
        if (platform != 2) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "platform error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val type = jsonBuffer.optInt("type", -1)
        val strDir = jsonBuffer.optString("dir", "")
        val isGetDir = jsonBuffer.optBoolean("getDir", false)
        val fileOrDir = FileUtils.getFile(type, strDir)
        val zipFileName = FileUtils.getRflZipFileName()
        val zipFile = File(zipFileName)
        if (isGetDir) {
            FileUtils.zipFile(fileOrDir, zipFile.absolutePath)
        } else {
            val jsonFileName = jsonBuffer.optJSONArray("fileNames")
            val fileNameList = ArrayList<String>()
            if (jsonFileName != null && jsonFileName.length() > 0) {
                for (index in 0 until jsonFileName.length()) {
                    val fileName = jsonFileName.getString(index);
                    fileNameList.add(fileName);
                }
            }
            FileUtils.zipFile(fileOrDir, fileNameList, zipFile.absolutePath)
        }
        var isSucceed = false
        var errorMsg = "zip error"
        if (zipFile.exists()) {
            val uploadFileManager = UploadFileManager()
            isSucceed = uploadFileManager.uploadFile(zipFile, pushJson)
            if (!isSucceed) {
                errorMsg = "upload error"
            }
        }
        val jsonState = JSONObject()
        if (isSucceed) {
            jsonState.put("status", 0)
        } else {
            jsonState.put("status", -1)
            jsonState.put("data", errorMsg)
        }
        ReportManager.reportStatus(pushJson, jsonState.toString())
    }

    private fun handleGetFileList(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        val jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val platform = jsonBuffer.optInt("platform", -1)
        if (platform != 2) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "platform error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val type = jsonBuffer.optInt("type", -1)
        val strDir = jsonBuffer.optString("dir", "")
        val fileOrDir = FileUtils.getFile(type, strDir)
        if (fileOrDir == null || !fileOrDir.exists() || !fileOrDir.isDirectory) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "file error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        jsonObject.put("status", 0)
        jsonObject.put("data", "")
        val fileList = FileUtils.getFileList(fileOrDir)
        if (fileList != null && fileList.isNotEmpty()) {
            val jsonFileArray = JSONArray()
            for (file in fileList) {
                val fileObject = JSONObject()
                fileObject.put("fileName", file.name)
                fileObject.put("isDir", file.isDirectory)
                fileObject.put("length", file.length())
                jsonFileArray.put(fileObject)
            }
            jsonObject.put("data", jsonFileArray)
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())

    }

    private fun handleGetHtmlSourceCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val url = jsonBuffer.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "url is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val htmlFile = WebUtils.getHtmlSource(url)
        var isSucceed: Boolean = false
        if (htmlFile != null && htmlFile.exists()) {
            val jsUploadManager = UploadFileManager()
            isSucceed = jsUploadManager.uploadFile(htmlFile, pushJson)
        }
        val jsonState = JSONObject()
        if (isSucceed) {
            jsonState.put("status", 0)
        } else {
            jsonState.put("status", -1)
            jsonState.put("data", "html source error")
        }
        ReportManager.reportStatus(pushJson, jsonState.toString())

    }

    private fun handleGetLocalStorageCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val url = jsonBuffer.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "url is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val jsLocalStorage = LocalStorage(pushJson)
        jsLocalStorage.getLocalStorageValues(url)
    }

    private fun handleGetLocalStorageListCmd() {

    }

    private fun handleGetLogCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        LogWrapper.flushLog()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val day = jsonBuffer.optString("day", "")
        val beginHour = jsonBuffer.optInt("beginHour", -1)
        val endHour = jsonBuffer.optInt("endHour", -1)
        val file = LogWrapper.getLogZipFile(day, beginHour, endHour)
        var jsonObject = JSONObject()
        if (file != null && file.exists()) {
            val jsUploadManager = UploadFileManager()
            val isSucceed = jsUploadManager.uploadFile(file, pushJson)
            val jsonState = JSONObject()
            if (isSucceed) {
                jsonState.put("status", 0)
            } else {
                jsonState.put("status", -1)
                jsonState.put("data", "upload fail")
            }
            ReportManager.reportStatus(pushJson, jsonState.toString())
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "log file is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
        }
    }

    private fun handleGetWebCacheFileCmd() {

    }

    private fun handleGetWebCacheFileListCmd() {

    }

    private fun handleReNameFileCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }

        var isSucceed = false
        val jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val platform = jsonBuffer.optInt("platform", -1)
        if (platform != 2) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "platform error")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }

        val type = jsonBuffer.optInt("type", -1)
        val strDir = jsonBuffer.optString("dir", "")
        val isRenameDir = jsonBuffer.optBoolean("renameDir", false)
        val newFileName = jsonBuffer.optString("newFileName", "")
        if (isRenameDir) {
            val dirFile = FileUtils.getFile(type, strDir)
            isSucceed = FileUtils.fileRename(dirFile, newFileName)
        } else {
            val originalFileName = jsonBuffer.optString("originalFileName", "")
            val fileOrDir = FileUtils.getFile(type, strDir + File.separator + originalFileName)
            isSucceed = FileUtils.fileRename(fileOrDir, newFileName)
        }
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "reName error")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }


    private fun handleStartHttpColor(pushJson: JSONObject) {
        val isSucceed = WebUtils.startHttpColor()
        var jsonObject = JSONObject()
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "start http color fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleStartProxyCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }

        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val isSucceed = WebUtils.startWebProxy(jsonBuffer.toString())

        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "start web proxy fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleStartRemoteDebugCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val jsUrl = jsonBuffer.optString("jsUrl", "")
        if (TextUtils.isEmpty(jsUrl)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "jsUrl is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        val isSucceed = WebUtils.startRemoteDebug(jsUrl)
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "start remote debug fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleStopHttpColor(pushJson: JSONObject) {
        val isSucceed = WebUtils.stopHttpColor()
        var jsonObject = JSONObject()
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "stop http color fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleStopProxyCmd(pushJson: JSONObject) {
        val isSucceed = WebUtils.stopWebProxy()
        var jsonObject = JSONObject()
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "stop web proxy fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleStopRemoteDebugCmd(pushJson: JSONObject) {
        val isSucceed = WebUtils.stopRemoteDebug()
        var jsonObject = JSONObject()
        if (isSucceed) {
            jsonObject.put("status", 0)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "stop remote debug fail")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleTraceRouteCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        var domain = jsonBuffer.optString("domain", "")
        if (TextUtils.isEmpty(domain)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "domain is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }

        if(domain.startsWith("http") || domain.startsWith("https")){
            val uri = Uri.parse(domain)
            domain = uri.host;
            if (TextUtils.isEmpty(domain)) {
                jsonObject.put("status", -1)
                jsonObject.put("data", "domain is empty")
                ReportManager.reportStatus(pushJson, jsonObject.toString())
                return
            }
        }

        val traceInfoList = TraceRouteUtils.traceRoute(domain)
        if (traceInfoList.isNotEmpty()) {
            jsonObject.put("status", 0)
            val jsonArray = JSONArray()
            for (traceInfo in traceInfoList) {
                val jsonItem = JSONObject();
                jsonItem.put("ip", traceInfo.ip);
                jsonItem.put("time", traceInfo.time);
                jsonArray.put(jsonItem);
            }

            jsonObject.put("data", jsonArray)
        } else {
            jsonObject.put("status", -1)
            jsonObject.put("data", "trace route result is empty")
        }
        ReportManager.reportStatus(pushJson, jsonObject.toString())
    }

    private fun handleWebShotCmd(pushJson: JSONObject) {
        if (isPushBufferEmpty(pushJson)) {
            return
        }
        var jsonObject = JSONObject()
        val strBuffer = pushJson.optString("str_push_buffer", "")
        val jsonBuffer = JSONObject(strBuffer)
        val url = jsonBuffer.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            jsonObject.put("status", -1)
            jsonObject.put("data", "url is empty")
            ReportManager.reportStatus(pushJson, jsonObject.toString())
            return
        }
        WebUtils.getWebShotBitmap(pushJson, url)
    }


    private fun isPushBufferEmpty(pushJson: JSONObject): Boolean {
        val strBuffer = pushJson.optString("str_push_buffer", "");
        if (TextUtils.isEmpty(strBuffer)) {
            RFLHelper.e(
                TAG, "isPushBufferEmpty buffer is empty, seq = "
                        + pushJson.optString("str_seq") + ", cmd = " + pushJson.optInt("int32_cmd")
            )
            try {
                val jsonObject = JSONObject()
                jsonObject.put("status", -1)
                ReportManager.reportStatus(pushJson, jsonObject.toString())
            } catch (error: Exception) {
                RFLHelper.e(
                    TAG, "isPushBufferEmpty exception seq = "
                            + pushJson.optString("str_seq") + ", cmd = " + pushJson.optInt("int32_cmd")
                            + ", e = ", error
                )
            }
            return true;
        }
        return false;
    }

    private fun onHandleMessageFailed(e: Throwable, pushJson: JSONObject) {
        RFLHelper.e(TAG, "handlePushMessage exception e = ", e)
        try {
            val jsonObject = JSONObject()
            jsonObject.put("status", -1)
            jsonObject.put("data", "exception: " + e.message)
            ReportManager.reportStatus(pushJson, jsonObject.toString())
        } catch (error: Exception) {
            RFLHelper.e(TAG, "handlePushMessage exception again, e = ", error)
        }
    }

    fun handlePushMessage(data: Map<String, Any>) {
        var jsonObject = JSONObject()
        try {

            for (entry in data.entries) {
                jsonObject.put(entry.key, entry.value);
            }

            handleCMD(jsonObject)
        } catch (e: Throwable) {
            onHandleMessageFailed(e, jsonObject)
        }
    }

    fun handlePushMessage(jsonData: JSONObject) {
        try {
            handleCMD(jsonData)
        } catch (e: Throwable) {
            onHandleMessageFailed(e, jsonData)
        }
    }

    fun handlePushMessage(jsonData: String) {
        var jsonObject = JSONObject()
        try {
            jsonObject = JSONObject(jsonData)
            handleCMD(jsonObject)
        } catch (e: Throwable) {
            onHandleMessageFailed(e, jsonObject)
        }
    }

    companion object {
        const val TAG = "raftlog_PushManager"

        var sInstance: PushManager? = null

        fun getInstance(): PushManager {
            if (sInstance == null) {
                synchronized(PushManager::class.java) {
                    if (sInstance == null) {
                        sInstance = PushManager()
                    }
                }
            }

            return sInstance!!
        }
    }
}
