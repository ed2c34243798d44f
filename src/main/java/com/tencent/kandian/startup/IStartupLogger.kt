package com.tencent.kandian.startup

interface IStartupLogger {
    val isDebugVersion: Boolean

    fun e(msg: String, throwable: Throwable)

    fun i(msg: String)
}
