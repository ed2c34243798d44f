/*
 * The kinds of user action a report event records: exposure or click.
 */
package com.tencent.tkd.topicsdk.framework.eventdispatch.report

enum class ReportEventKey {
    EVENT_EXPOSURE, EVENT_CLICK
}
