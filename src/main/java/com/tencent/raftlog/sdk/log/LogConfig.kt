/*
 * Holds mutable logging settings with their defaults (logInterval is 900) and the numeric level
 * constants.
 */
package com.tencent.raftlog.sdk.log

/**
 * 日志配置
 */
class LogConfig {
    /**
     * 是否输出Log到控制台
     */
    var consoleLog = false

    /**
     * 日志级别：默认INFO
     */
    var logLevel: Int = INFO

    /**
     * 日志间隔时间：默认15分钟
     */
    var logInterval = 15L * 60L

    /**
     * 日志比例：默认0.3
     */
    var logPercent = 0.3

    /**
     * 日志存活时间：默认10天
     */
    var logAliveDay = 10

    /**
     * 日志文件路径：默认空
     */
    var logFilePath = ""

    /**
     * Levels run from VERBOSE 0 to NONE 6, so a smaller value means more output; LogWrapper relies
     * on this when it takes the minimum of two levels.
     */
    companion object {
        const val VERBOSE = 0
        const val DEBUG = 1
        const val INFO = 2
        const val WARN = 3
        const val ERROR = 4
        const val FATAL = 5
        const val NONE = 6
    }
}
