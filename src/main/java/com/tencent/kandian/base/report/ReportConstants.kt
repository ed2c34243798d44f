/*
 * Holds the log-tag prefix that the report classes' TAG strings begin with.
 */
package com.tencent.kandian.base.report

object ReportConstants {
    const val LOG_PREFIX = "KanDianReport"
}
