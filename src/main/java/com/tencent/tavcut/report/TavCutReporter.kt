/*
 * Writes the given tracing's summary text to the info log under this reporter's tag.
 */
package com.tencent.tavcut.report

import com.tencent.tavcut.render.log.TavLogger

object TavCutReporter {

    private const val TAG = "TavCutReporter"

    fun report(tracing: TavCutTracing) {
        TavLogger.i(TAG, tracing.print())
    }

}
