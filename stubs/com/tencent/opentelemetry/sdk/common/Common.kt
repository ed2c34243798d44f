// Stand-in for the common types of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): the result of an export, flush or shutdown (its first outcome stays), and
// the name and version of the library that made a span.
package com.tencent.opentelemetry.sdk.common

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class CompletableResultCode {
    private val done = CountDownLatch(1)

    @Volatile
    private var succeeded: Boolean? = null

    fun succeed(): CompletableResultCode = complete(true)

    fun fail(): CompletableResultCode = complete(false)

    fun isSuccess(): Boolean = succeeded == true

    /** Waits for the outcome at most [timeout]. */
    fun join(timeout: Long, unit: TimeUnit): CompletableResultCode = apply { done.await(timeout, unit) }

    private fun complete(success: Boolean): CompletableResultCode = apply {
        synchronized(this) {
            if (succeeded == null) {
                succeeded = success
                done.countDown()
            }
        }
    }

    companion object {
        @JvmStatic
        fun ofSuccess(): CompletableResultCode = CompletableResultCode().succeed()

        @JvmStatic
        fun ofFailure(): CompletableResultCode = CompletableResultCode().fail()
    }
}

data class InstrumentationLibraryInfo(val name: String, val version: String?)
