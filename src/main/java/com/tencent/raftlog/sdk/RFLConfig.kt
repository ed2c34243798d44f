/*
 * Holds the settings the SDK starts with: identity fields, a debug flag, an optional custom ILog
 * and HttpClient, a nested LogConfig and an optional ExtInfoGetter. Builder fills one RFLConfig
 * through chained setters, and build() hands out that same object. The log-related setters
 * therefore write into the shared logConfig instead of into fields of their own. After startup,
 * uid can still change through the engine's setUid. A null httpClient makes the engine fall back
 * to its built-in SimpleHttpClient.
 */
package com.tencent.raftlog.sdk

import com.tencent.raftlog.sdk.http.HttpClient
import com.tencent.raftlog.sdk.log.ILog
import com.tencent.raftlog.sdk.log.LogConfig

/**
 * Rflog配置
 */
class RFLConfig {

    /**
     * 应用id
     */
    var appId: String = ""

    /**
     * 用户uid
     */
    var uid: String = ""

    /**
     * 是否Debug版本
     */
    var isDebug: Boolean = false

    /**
     * customLogImpl
     */
    var customLogImpl: ILog? = null

    /**
     * httpClient
     */
    var httpClient: HttpClient? = null

    /**
     * logConfig
     */
    val logConfig = LogConfig()

    /**
     * 业务自己上报的一些信息
     */
    var extInfoGetter: ExtInfoGetter? = null

    /**
     * 当前业务使用的appVersion
     */
    var appVersion: String = "0"

    /**
     * 配置的Builder
     */
    class Builder {
        /**
         * The Builder creates exactly one RFLConfig up front, and every setter mutates it and
         * returns this for chaining.
         */
        private val target = RFLConfig()

        /**
         * 设置appId
         */
        fun setAppId(appId: String): Builder {
            target.appId = appId
            return this
        }

        /**
         * 设置uid
         */
        fun setUid(uId: String): Builder {
            target.uid = uId
            return this
        }

        /**
         * 设置是否是Debug
         */
        fun setIsDebug(isDebug: Boolean): Builder {
            target.isDebug = isDebug
            return this
        }

        /**
         * 设置业务自己接管log的实现
         */
        fun setCustomLogImpl(logImpl: ILog): Builder {
            target.customLogImpl = logImpl
            return this
        }

        /**
         * 设置日志输出的路径
         */
        fun setLogFilePath(path: String): Builder {
            // logConfig is a val, so path, retention days, console flag, level, sample percent and
            // flush interval are all set on that one nested object.
            target.logConfig.logFilePath = path
            return this
        }

        /**
         * 设置日志保存的天数
         */
        fun setLogAliveDay(day: Int): Builder {
            target.logConfig.logAliveDay = day
            return this
        }

        /**
         * 设置log是否要在控制台输出
         */
        fun setConsoleLog(consoleLog: Boolean): Builder {
            target.logConfig.consoleLog = consoleLog
            return this
        }

        /**
         * 设置HttpClient
         */
        fun setHttpClient(httpClient: HttpClient): Builder {
            target.httpClient = httpClient
            return this
        }

        /**
         * 设置日志级别
         */
        fun setLogLevel(level: Int): Builder {
            target.logConfig.logLevel = level
            return this
        }

        /**
         * 设置采样百分比
         */
        fun setLogPercent(percent: Double): Builder {
            target.logConfig.logPercent = percent
            return this
        }

        /**
         * 设置定时刷新日志到文件的间隔
         */
        fun setLogInterval(interval: Long): Builder {
            target.logConfig.logInterval = interval
            return this
        }

        /**
         * 设置额外信息接口
         */
        fun setDeviceInfoGetter(getter: ExtInfoGetter): Builder {
            // Stores the getter in extInfoGetter, the only field this setter touches.
            target.extInfoGetter = getter
            return this
        }

        /**
         * 设置外部的版本号
         */
        fun setAppVersion(version: String): Builder {
            target.appVersion = version
            return this
        }

        /**
         * Returns the same instance each time rather than a copy, so setters called after build()
         * still change a config that may already be in use.
         */
        fun build() = target
    }

    /**
     * 扩展信息获取接口
     */
    interface ExtInfoGetter {
        /**
         * 获取扩展信息
         * @return 扩展信息
         */
        fun getExtInfo(): String
    }
}
