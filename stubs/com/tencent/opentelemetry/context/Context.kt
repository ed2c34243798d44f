// Stand-in for the context of the telemetry SDK the app carries repackaged under com.tencent.opentelemetry (an
// OpenTelemetry fork no registry serves): an immutable holder of the current span, kept per thread.
package com.tencent.opentelemetry.context

import com.tencent.opentelemetry.api.trace.Span

class Context private constructor(val span: Span?) {
    fun with(span: Span): Context = Context(span)

    /** Makes this the current context of the thread until the returned scope is closed. */
    fun makeCurrent(): AutoCloseable {
        val previous = CURRENT.get()
        CURRENT.set(this)
        return AutoCloseable { CURRENT.set(previous) }
    }

    companion object {
        private val ROOT = Context(null)
        private val CURRENT = ThreadLocal<Context>()

        @JvmStatic
        fun root(): Context = ROOT

        @JvmStatic
        fun current(): Context = CURRENT.get() ?: ROOT
    }
}
