/*
 * Stores, returns and deletes encrypted string data for H5 pages under the "publicAccount" bridge
 * path, with one file per kdId, host, path and key. Each call passes through checkArgs, which
 * needs a JSON parameter string and a callback name. The handler then gets the page URL, checks
 * callid, path, key and host, and answers through callJs with a ret code and the response JSON.
 * The cipher key is the MD5 of host+path+key, and path and key become hex-encoded directory and
 * file names. A shared volatile byte counter caps total storage, and file access runs inside
 * synchronized(this).
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.offline.util.HexUtils
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.base.ktx.closeSlient
import com.tencent.kandian.base.util.DebugUtil
import com.tencent.kandian.base.util.EncryptUtil
import com.tencent.kandian.base.util.FileUtils
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread
import com.tencent.kandian.thread.uiThreadIfNeed
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.reflect.KFunction
import org.json.JSONObject

/**
 * 公众号 H5 沙盒数据
 */
class PublicAccountWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    companion object {
        private const val TAG = "PublicAccountWebViewPlugin"
        /**
         * hash returns this when MD5 fails, so every host, path and key then share one cipher key.
         */
        private const val WRONG_HASH = "wronghash"
        private const val UTF8_NAME = "UTF-8"
        private const val KEY_MD5 = "MD5"
        private const val KEY_CALL_ID = "callid"
        private const val KEY_KEY = "key"
        private const val KEY_DATA = "data"
        private const val KEY_PATH = "path"
        private const val KEY_HOST = "host"
        /**
         * Used as the host directory when neither the request nor the page URL gives a host.
         */
        private const val DEFAULT_HOST = "defaulthost"

        /**
         * 允许最大存储 50M
         */
        private const val MAX_H5_DATA_SIZE: Int = 50 * 1024 * 1024

        /**
         * 错误码
         */
        private const val ERROR_WRONG_JSON: Int = -2
        private const val ERROR_EMPTY_PARAMS = -3
        private const val ERROR_EMPTY_URL = -4
        private const val ERROR_NO_PERMISSION_TO_DOMAIN = -5
        private const val ERROR_EMPTY_PATH = -6
        private const val ERROR_EMPTY_KEY = -7
        private const val ERROR_EMPTY_DATA = -8
        /**
         * Sent for any IOException while writing or reading a data file, not only for a full disk.
         */
        private const val ERROR_NO_SPACE_OR_NO_SDCARD = -9
        private const val ERROR_WRONG_IMAGE_DATA = -10
        private const val ERROR_DATA_NOT_EXIST = -11
        private const val ERROR_TOO_MANY_DATA = -12

        /**
         * 当前公众号数据使用量
         */
        @Volatile
        private var sH5DataUsage: Long = 0
    }

    /**
     * Each new instance rescans on the file thread. Until the scan ends, writes are checked
     * against the old counter value, which is 0 in a fresh process.
     */
    init {
        fileThread {
            sH5DataUsage = getH5DataUsage()
        }
    }

    override fun getInterestedPath(): List<String> {
        return listOf("publicAccount")
    }

    /**
     * Maps JS method names to handlers. Each handler returns whether the bridge call was handled.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> {
        return mapOf(
            "writeH5Data" to this::writeH5Data,
            "readH5Data" to this::readH5Data,
            "deleteH5Data" to this::deleteH5Data
        )
    }

    private fun writeH5Data(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#writeH5Data: param=$param")
        // No fileThread here, because writeData must first read the URL on the UI thread itself.
        return checkArgs(param) { jsonParams, callback, response ->
            writeData(jsonParams, callback, response)
        }
    }

    private fun readH5Data(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#readH5Data: param=$param")
        // Any exception here, such as malformed JSON or a null decode, is answered as
        // ERROR_WRONG_JSON with whatever the response holds so far.
        return checkArgs(param) { jsonParam, callback, response ->
            fileThread {
                try {
                    readData(jsonParam, callback, response, getURL())
                } catch (e: Exception) {
                    QLog.eWithReport(TAG, e.message, e)
                    callJs(callback, "{ret:" + ERROR_WRONG_JSON + ", response:" + response + "}")
                }
            }
        }
    }

    private fun deleteH5Data(param: WebViewPathParam): Boolean {
        QLog.i(TAG, "#deleteH5Data: param=$param")
        // Runs on the dispatching thread, not on fileThread. Exceptions are answered as
        // ERROR_WRONG_JSON.
        return checkArgs(param) { jsonParam, callback, response ->
            try {
                deleteData(jsonParam, callback, response, getURL())
            } catch (e: Exception) {
                QLog.eWithReport(TAG, e.message, e)
                callJs(callback, "{ret:" + ERROR_WRONG_JSON + ", response:" + response + "}")
            }
        }
    }

    /**
     * Returns false only when there is no WebView or the args are not exactly [json,
     * callbackName]. An empty JSON string still counts as handled: it answers ERROR_EMPTY_PARAMS
     * and never calls the handler.
     */
    private fun checkArgs(
        param: WebViewPathParam,
        callbackMethod: (String, String, JSONObject) -> Unit
    ): Boolean {
        // check params
        if (pluginEngine?.webView == null) {
            return false
        }

        val args = param.args
        if (args == null || args.size != 2) {
            DebugUtil.throwOnDebug(
                TAG, IllegalArgumentException(
                    "need 2 arg, but received " + args?.size
                )
            )
            return false
        }
        val jsonParams = args[0]
        val callback = args[1]
        val callbackJson = JSONObject()

        if (jsonParams.isEmpty()) {
            callJs(callback, "{ret:" + ERROR_EMPTY_PARAMS + ", response:" + callbackJson + "}")
            return true
        }

        callbackMethod(jsonParams, callback, callbackJson)
        return true
    }

    // 操作前预处理，确认参数合法性
    private fun preProcess(
        jsonParams: String, callback: String,
        response: JSONObject, url: URL?, callbackMethod: (String, String, String?) -> Unit
    ) {

        // JSONObject throws on malformed input, and the caller catches it. callid goes in first so
        // every later error echoes it. Then path is required and host is checked. key may be
        // empty, and the callback decides whether that is allowed.
        val params = JSONObject(jsonParams)
        preProcessWithCallId(params, response)
        val path = params.optString(KEY_PATH)
        if (path.isNullOrEmpty()) {
            callJs(callback, "{ret:" + ERROR_EMPTY_PATH + ", response:" + response + "}")
            return
        }

        val validHost = preProcessWithHost(params, callback, url, response) ?: return
        val key = params.optString(KEY_KEY)
        callbackMethod(path, validHost, key)
    }

    // 操作前预处理，确认参数合法性
    private fun preProcessWithCallId(
        params: JSONObject,
        response: JSONObject
    ) {

        // 1. 填充callid
        var callId = params.optString(KEY_CALL_ID)

        // Backslashes are doubled before quotes are escaped, because the reverse order would
        // double the backslash just added. For example, a'b becomes a\'b. A missing callid goes in
        // as an empty string.
        if (!callId.isNullOrEmpty()) {
            callId = callId.replace("\\", "\\\\")
            callId = callId.replace("'", "\\'")
        }
        response.put(KEY_CALL_ID, callId)
    }

    // 操作前预处理，确认参数合法性
    private fun preProcessWithHost(
        params: JSONObject,
        callback: String,
        url: URL?,
        response: JSONObject
    ): String? {

        var realHost: String? = url?.host
        // 2. 校验domain
        val inputDomain = params.optString(KEY_HOST)
        // A requested host must equal the page host or be a dotted parent of it. For example, page
        // news.qq.com may ask for qq.com but not other.com. Returning null after the error tells
        // callers to stop.
        if (!inputDomain.isNullOrEmpty()) {
            if (!isParentDomain(inputDomain, realHost)) {
                callJs(callback, "{ret:" + ERROR_NO_PERMISSION_TO_DOMAIN + ", response:" + response + "}")
                return null
            }
            realHost = inputDomain
        }

        // A null URL and no requested host store files under DEFAULT_HOST.
        if (realHost == null || realHost.isEmpty()) {
            realHost = DEFAULT_HOST
        }
        return realHost
    }

    // 写手机图片
    private fun writeData(jsonParams: String, callback: String, response: JSONObject) {
        // The WebView URL is read on the UI thread, and a malformed URL answers ERROR_EMPTY_URL.
        // The file work then moves to fileThread.
        uiThreadIfNeed {
            if (pluginEngine?.webView == null) {
                return@uiThreadIfNeed
            }
            // 获取url
            val url = try {
                URL(pluginEngine?.webView!!.url)
            } catch (e: MalformedURLException) {
                QLog.eWithReport(TAG, e.message, e)
                callJs(callback, "{ret:" + ERROR_EMPTY_URL + ", response:" + response + "}")
                return@uiThreadIfNeed
            }
            fileThread {
                try {
                    writeDataWithURL(jsonParams, callback, response, url)
                } catch (e: Exception) {
                    QLog.eWithReport(TAG, e.message, e)
                    callJs(callback, "{ret:" + ERROR_WRONG_JSON + ", response:" + response + "}")
                }
            }
        }
    }

    private fun writeDataWithURL(
        jsonParams: String, callback: String,
        response: JSONObject, url: URL
    ) {

        val params = JSONObject(jsonParams)
        preProcessWithCallId(params, response)

        // 如果大于50M再次计算一次当前大小
        if (sH5DataUsage > MAX_H5_DATA_SIZE) {
            sH5DataUsage = getH5DataUsage()
            if (sH5DataUsage > MAX_H5_DATA_SIZE) {
                callJs(callback, "{ret:" + ERROR_TOO_MANY_DATA + ", response:" + response + "}")
            } else {
                writeData(jsonParams, callback, response)
            }
            return
        }

        val path = params.optString(KEY_PATH)
        val key = params.optString(KEY_KEY)
        val imageData = params.optString(KEY_DATA)

        // path, key and data must all be non-empty. Unlike read and delete, the host is checked
        // only after this.
        if (path.isNullOrEmpty() || key.isNullOrEmpty() || imageData.isNullOrEmpty()) {
            callJs(callback, "{ret:" + ERROR_EMPTY_DATA + ", response:" + response + "}")
            return
        }

        val validHost: String = preProcessWithHost(params, callback, url, response) ?: return

        // The layout is base/hex(uin)/host/hex(path)/hex(key), with hex taken from UTF-8 bytes.
        // For example, key "ab" is stored under the hex of bytes 0x61 0x62.
        val filePath = AppConstants.PUBACCOUNT_DATA_PATH + "/" + string2HexString(getUin())
        val pathDir = File(filePath)
        val domainDir = File(pathDir, validHost)
        val appDir = File(domainDir, string2HexString(path))
        prepareDir(appDir)
        // Because the cipher key depends on all three strings, the same key under another host or
        // path encrypts differently. Reading must recompute it from the same values.
        val hashKey = hash(validHost, path, key)
        val encryptData = EncryptUtil.encode(imageData, hashKey)

        var fileWriter: FileWriter? = null
        try {
            // Locking on this instance orders the delete, create and write against readData's
            // read. The old file's length is not subtracted, so the counter only grows until the
            // next recount at the cap.
            synchronized(this) {
                val realFile = File(appDir, string2HexString(key))
                if (realFile.exists()) {
                    realFile.delete()
                }
                realFile.createNewFile()
                fileWriter = FileWriter(realFile)
                fileWriter!!.write(encryptData)
                fileWriter!!.flush()
                sH5DataUsage += realFile.length()
            }

            // Success sends ret 0 with the response, which carries the callid.
            callJs(callback, "{ret:0, response:$response}")
        } catch (e: IOException) {
            QLog.eWithReport(TAG, e.message, e)
            callJs(callback, "{ret:" + ERROR_NO_SPACE_OR_NO_SDCARD + ", response:" + response + "}")
        } finally {
            closeSlient(fileWriter)
        }
    }

    /**
     * Gives null for a malformed URL. preProcessWithHost then uses the requested host or
     * DEFAULT_HOST.
     */
    private fun getURL(): URL? {
        var url: URL? = null
        try {
            url = URL(pluginEngine?.webView!!.url)
        } catch (ignored: MalformedURLException) {
            QLog.eWithReport(TAG, ignored.message, ignored)
        }
        return url
    }

    // 读手机图片
    private fun readData(jsonParam: String, callback: String, response: JSONObject, url: URL?) {
        preProcess(jsonParam, callback, response, url) { path: String, host: String, key: String? ->
            if (key.isNullOrEmpty()) {
                callJs(callback, "{ret:" + ERROR_EMPTY_KEY + ", response:" + response + "}")
                return@preProcess
            }

            // The host is used as given, while path and key are hex-encoded.
            val realFile = File(
                (AppConstants.PUBACCOUNT_DATA_PATH
                        + string2HexString(getUin()) + "/" + host + "/"
                        + string2HexString(path) + "/"
                        + string2HexString(key))
            )

            // 文件文件是否存在
            if (!realFile.exists()) {
                // A missing file is answered before any lock is taken.
                callJs(callback, "{ret:" + ERROR_DATA_NOT_EXIST + ", response:" + response + "}")
                return@preProcess
            }
            var input: FileInputStream? = null
            try {
                val decodedData: String

                synchronized(this) {
                    input = FileInputStream(realFile)
                    // The whole file goes into a buffer sized from its length. The decoded text
                    // gets the same backslash-then-quote escaping as callid before it goes into
                    // the response.
                    val buffer = ByteArray(realFile.length().toInt())
                    input!!.read(buffer)
                    val encodedData = String(buffer, Charsets.UTF_8)

                    val hashKey = hash(host, path, key)
                    // A null decode result throws here, and readH5Data's catch answers
                    // ERROR_WRONG_JSON.
                    decodedData = EncryptUtil.decode(encodedData, hashKey)!!
                    response.put(KEY_DATA, decodedData.replace("\\", "\\\\").replace("'", "\\'"))
                }
                callJs(callback, "{ret:0, response:$response}")
            } catch (e: IOException) {
                QLog.eWithReport(TAG, e.message, e)
                callJs(callback, "{ret:" + ERROR_NO_SPACE_OR_NO_SDCARD + ", response:" + response + "}")
            } finally {
                closeSlient(input)
            }
        }
    }

    private fun deleteData(jsonParam: String, callback: String, response: JSONObject, url: URL?) {
        preProcess(
            jsonParam,
            callback, response, url
        ) { path: String, host: String, key: String? ->
            var filePath = (AppConstants.PUBACCOUNT_DATA_PATH
                    + string2HexString(getUin()) + "/" + host + "/"
                    + string2HexString(path))

            // An empty key deletes the whole path directory for this host, while a key deletes one
            // file. ret 0 is sent after deleteFile whatever it did, and the usage counter is not
            // lowered.
            if (!key.isNullOrEmpty()) {
                filePath += "/" + string2HexString(key)
            }
            val file = File(filePath)
            FileUtils.deleteFile(file)
            callJs(callback, "{ret:0, response:$response}")
        }

    }

    /**
     * A breadth-first walk uses the list as a queue and sums file sizes under the whole data root,
     * across every uin and host. A directory whose listFiles gives null counts as empty.
     */
    private fun getH5DataUsage(): Long {
        var usage: Long = 0
        val mainDir = File(AppConstants.PUBACCOUNT_DATA_PATH)
        if (!mainDir.exists()) {
            return 0
        }

        val fileList = ArrayList<File>()
        fileList.add(mainDir)
        while (!fileList.isEmpty()) {
            val dir = fileList.removeAt(0)
            if (dir.isFile) {
                usage += dir.length()
            } else {
                for (child in dir.listFiles() ?: arrayOf()) {
                    fileList.add(child)
                }
            }
        }
        return usage
    }

    /**
     * The strings are joined before hashing, so ("a","bc","d") and ("ab","c","d") get the same
     * key.
     */
    private fun hash(domain: String, path: String, key: String): String {
        return try {
            val messageDigest = MessageDigest.getInstance(KEY_MD5)
            val hash = domain + path + key
            messageDigest.update(hash.toByteArray(Charset.forName(UTF8_NAME)))
            // get the hash value as byte array
            val byteArray = messageDigest.digest()
            val sb = HexUtils.bytes2HexStr(byteArray)
            messageDigest.reset()
            sb

        } catch (e: Exception) {
            QLog.eWithReport(TAG, e.message, e)
            WRONG_HASH
        }
    }

    /**
     * The kdId text names the top per-user directory.
     */
    private fun getUin(): String {
        return kdId.toString()
    }

    //检测是否是二级域名
    private fun isParentDomain(parent: String, child: String?): Boolean {
        // A parent with no dot after its first character only matches exactly. For example, "com"
        // or ".qq.com" matches only an identical host.
        return (child != null) && ((child == parent) || (parent.indexOf(".") > 0 && child.endsWith(
            ".$parent"
        )))
    }

    private fun string2HexString(s: String): String {
        return HexUtils.bytes2HexStr(s.toByteArray(Charsets.UTF_8))
    }

    // 创建所有文件夹
    private fun prepareDir(vararg dirs: File) {
        // A plain file sitting where a directory belongs is deleted and replaced by the directory.
        // The result of mkdirs is not checked, so a failure shows up later as an IOException from
        // createNewFile.
        for (dir in dirs) {
            if (!dir.exists()) {
                dir.mkdirs()
            } else if (dir.isFile) {
                dir.delete()
                dir.mkdirs()
            }
        }
    }
}
