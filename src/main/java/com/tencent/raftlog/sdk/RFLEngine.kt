/*
 * Exposes one process-wide engine that forwards every call to an RFLEngineImpl created by the
 * first initConfig. Before that call, the config, runtime and transfer-channel getters throw. The
 * other methods return null or false or do nothing, so logging and uploads attempted too early are
 * silently dropped. The Kotlin properties mirror the getters under fixed JVM names for Java
 * callers.
 */
package com.tencent.raftlog.sdk

import com.tencent.raftlog.sdk.http.HttpClient
import com.tencent.raftlog.sdk.report.TransferChannel
import java.io.File

/**
 * RFLS对外接口
 */
class RFLEngine private constructor() : IRFLEngine {

    companion object {
        private const val TAG = "raftlog_RFLEngine"

        /**
         * Created eagerly when the companion loads, so getInstance never returns null.
         */
        private var sInstance = RFLEngine()

        @JvmStatic
        @Synchronized
        fun getInstance(): RFLEngine {
            return sInstance
        }

        val instance: RFLEngine
            @JvmName("instance") get() = getInstance()
    }

    /**
     * Each property reads through its getter, so config, runtime and transferChannel throw the
     * same RuntimeException before initialization.
     */
    val config: RFLConfig @JvmName("config") get() = getConfig()
    val runtime: RFLRuntime @JvmName("runtime") get() = getRuntime()
    val httpClient: HttpClient? @JvmName("httpClient") get() = getHttpClient()
    val transferChannel: TransferChannel @JvmName("transferChannel") get() = getTransferChannel()

    /**
     * Stays null until initConfig, and both checkInit and the null-safe calls below depend on it.
     */
    private var engineImpl: RFLEngineImpl? = null

    private fun checkInit() {
        if (engineImpl == null) throw RuntimeException("should call initConfig first!")
    }

    override fun initConfig(runtime: RFLRuntime, config: RFLConfig) {
        // Only the first call takes effect, so later calls with a different runtime or config are
        // ignored and the original settings stay.
        if (engineImpl == null) {
            engineImpl = RFLEngineImpl(runtime, config)
            engineImpl!!.initConfig(runtime, config)
        }
    }

    override fun getLog(day: String, beginHour: Int, endHour: Int): File? {
        return engineImpl?.getLog(day, beginHour, endHour)
    }

    override fun uploadLog(day: String, startHour: Int, endHour: Int): Boolean {
        return engineImpl?.uploadLog(day, startHour, endHour) ?: false
    }

    override fun uploadLog(day: String, startHour: Int, endHour: Int, content: String?): Boolean {
        return engineImpl?.uploadLog(day, startHour, endHour, content) ?: false
    }

    override fun getHttpClient(): HttpClient? {
        return engineImpl?.getHttpClient()
    }

    override fun getConfig(): RFLConfig {
        checkInit()
        return engineImpl!!.getConfig()
    }

    override fun getRuntime(): RFLRuntime {
        checkInit()
        return engineImpl!!.getRuntime()
    }

    override fun setTransferChannel(channel: TransferChannel) {
        engineImpl?.setTransferChannel(channel)
    }

    override fun getTransferChannel(): TransferChannel {
        checkInit()
        return engineImpl!!.getTransferChannel()
    }

    override fun setUid(uid: String?) {
        engineImpl?.setUid(uid)
    }

    override fun isColorUser(): Boolean {
        return engineImpl?.isColorUser() ?: false
    }

    override fun log(tag: String, level: Int, message: String?) {
        engineImpl?.log(tag, level, message)
    }

    override fun log(tag: String, level: Int, message: String?, throwable: Throwable?) {
        engineImpl?.log(tag, level, message, throwable)
    }
}
