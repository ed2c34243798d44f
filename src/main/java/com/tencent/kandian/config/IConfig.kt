/*
 * Lets the framework configuration accept a logger for its log output.
 */
package com.tencent.kandian.config

interface IConfig {
    /**
     * 设置框架配置的日志输出代理
     */
    fun setLogger(logger: ILogger)
}
