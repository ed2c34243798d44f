package com.tencent.raftlog.sdk.log

/**
 * 日志接口
 */
interface ILog {
    /**
     * 初始化日志模块
     */
    fun initialize(logConfig: LogConfig)

    /**
     * 记录日志
     */
    fun log(tag: String, level: Int, message: String?)

    /**
     * 记录错误异常信息
     */
    fun log(tag: String, level: Int, message: String?, throwable: Throwable?)

    /**
     * 关闭日志
     */
    fun closeLog()

    /**
     * 将内存中的日志刷新到文件中
     */
    fun flushLog()

    /**
     * 设置日志级别
     */
    fun setLogLevel(level: Int)

    /**
     * 获取日志文件列表
     */
    fun getLogFile(day: String, beginHour: Int, endHour: Int): List<String>

    /**
     * 是否需要删除已压缩的日志文件
     */
    fun isDeleteLogFileAfterZipped(): Boolean
}
