// Stand-in for the RMonitor SDK's log levels (com.tencent.rmonitor.common.logger), the maker's performance monitor.
package com.tencent.rmonitor.common.logger

enum class LogState(val level: Int) {
    OFF(0), ERROR(1), WARN(2), INFO(3), DEBUG(4), VERBOS(5)
}
