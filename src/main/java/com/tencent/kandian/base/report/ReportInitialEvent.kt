/*
 * An empty marker event, posted on LifecycleEventBus right after the Beacon SDK starts.
 */
package com.tencent.kandian.base.report

class ReportInitialEvent
