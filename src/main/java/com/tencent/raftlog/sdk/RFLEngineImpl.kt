/*
 * Does the actual work behind RFLEngine: logging goes to LogWrapper, and the logs for a day and
 * hour range are flushed, packed into a file and posted to a feedback endpoint. The runtime and
 * config are fixed at construction, and uid on the config is the one field changed later. The HTTP
 * client is resolved lazily from the config on first request. The transfer channel starts as an
 * HttpChannel until replaced.
 */
package com.tencent.raftlog.sdk

import android.os.Looper
import com.tencent.raftlog.sdk.http.HttpClient
import com.tencent.raftlog.sdk.http.HttpUploader
import com.tencent.raftlog.sdk.http.SimpleHttpClient
import com.tencent.raftlog.sdk.log.LogWrapper
import com.tencent.raftlog.sdk.report.HttpChannel
import com.tencent.raftlog.sdk.report.TransferChannel
import com.tencent.raftlog.sdk.utils.UploadFileManager
import com.tencent.raftlog.sdk.http.HttpCallback
import java.io.File

/**
 * RFLS引擎
 * @param runtime    当前环境实现
 * @param config     sdk配置
 */
class RFLEngineImpl(private val runtime: RFLRuntime, private val config: RFLConfig) : IRFLEngine {

    companion object {
        private const val TAG = "raftlog_RFLEngineImpl"
    }

    private var httpClient: HttpClient? = null

    internal var transferChannel: TransferChannel = HttpChannel()

    /**
     * Compares the main looper with this thread's looper, so a thread without a looper yields null
     * and counts as off the main thread.
     */
    private fun checkIfInMainThread(): Boolean {
        val mainLooper = Looper.getMainLooper()
        val curLooper = Looper.myLooper()

        return mainLooper == curLooper
    }

    /**
     * Only LogWrapper receives the config passed here, while the other methods keep using the
     * fields set by the constructor.
     */
    override fun initConfig(runtime: RFLRuntime, config: RFLConfig) {
        LogWrapper.initialize(config)
    }

    override fun setUid(uid: String?) {
        // A null uid leaves the config untouched and skips the level reset.
        uid?.let {
            config.uid = it
            //设置uid的时候，LogWrapper要重新设置一下logLevel
            LogWrapper.setLogLevel(config.logConfig.logLevel)
        }
    }

    override fun isColorUser(): Boolean {
        return LogWrapper.isColorUser(config.uid)
    }

    override fun getLog(day: String, beginHour: Int, endHour: Int): File? {
        //获取日志前，要把log刷到硬盘上
        LogWrapper.flushLog()
        return LogWrapper.getLogZipFile(day, beginHour, endHour)
    }

    override fun uploadLog(day: String, startHour: Int, endHour: Int): Boolean {
        return uploadLog(day, startHour, endHour, null)
    }

    override fun uploadLog(day: String, startHour: Int, endHour: Int, content: String?): Boolean {
        // The upload result is returned from this call, so the work runs on the caller's thread,
        // and calls from the main thread are refused with false.
        if (checkIfInMainThread()) {
            RFLHelper.e(TAG, "uploadLog should't be call in MainThread.")
            return false
        }
        //内部获取日志文件
        val logFile = RFLEngine.getInstance().getLog(day, startHour, endHour)
        var response = false
        if (logFile != null) {
            if (!logFile.exists() || logFile.isDirectory) {
                RFLHelper.e(TAG, "log file is not exist or is a directory.")
                return false
            }
            // The check is strictly greater, so a file of exactly 20971520 bytes is still
            // uploaded, while one byte more is rejected before any request.
            if (logFile.length() > 20971520L) {
                RFLHelper.e(
                    TAG,
                    "length of file out of limit, log.length=${logFile.length()}, limit=20971520."
                )
                return false
            }

            //内部重新创建一个HttpUploader调用uploadFile
            val network = System.getProperty("raftlog.upload.url", "https://logs.example/cgi-bin/upload_file_cgi_feedback")
            val keyParams = UploadFileManager.getKeyParamsForFeedbackUpload(config)
            val httpUploader = HttpUploader()

            // The callback only logs, so success or failure reaches the caller solely through
            // uploadFile's Boolean, which becomes the return value.
            response = httpUploader.uploadFile(network, logFile, content, keyParams,
                object : HttpCallback {
                    override fun onSuccess(response: String) {
                        RFLHelper.i(TAG, "onSuccess: $response")
                    }

                    override fun onError(errorCode: Int, errorMessage: String) {
                        RFLHelper.e(TAG, "uploadLog onError: code=$errorCode, message=$errorMessage")
                    }

                    override fun onProgress(progress: Float, isFinished: Boolean) {
                        if (isFinished) {
                            RFLHelper.i(TAG, "onProgress: progress=$progress, isFinished=$isFinished")
                        }
                    }
                })

            if (!response) {
                RFLHelper.e(TAG, "uploadLog failed from HttpUploader")
            }
        } else {
            RFLHelper.e(TAG, "uploadLog error: log is null")
        }

        return response
    }

    override fun getHttpClient(): HttpClient? {
        // Resolved once: the configured client if present, otherwise a new SimpleHttpClient. It is
        // cached, so later changes to config.httpClient are not picked up.
        if (httpClient == null) {
            // null情况下使用sdk内置的httpClient
            httpClient = config.httpClient?.let { it } ?: SimpleHttpClient()
        }
        return httpClient!!
    }

    override fun getConfig(): RFLConfig {
        return config
    }

    override fun getRuntime(): RFLRuntime {
        return runtime
    }

    override fun setTransferChannel(channel: TransferChannel) {
        transferChannel = channel
    }

    override fun getTransferChannel(): TransferChannel {
        return transferChannel
    }

    override fun log(tag: String, level: Int, message: String?) {
        LogWrapper.log(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        LogWrapper.log(tag, level, message, throwable)
    }
}
