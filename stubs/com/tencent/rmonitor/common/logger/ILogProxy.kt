// Stand-in for the RMonitor SDK's log sink (com.tencent.rmonitor.common.logger): the host writes the monitor's lines.
package com.tencent.rmonitor.common.logger

interface ILogProxy {
    fun doLog(state: LogState, vararg args: String)

    fun flush(logInfo: String)
}
