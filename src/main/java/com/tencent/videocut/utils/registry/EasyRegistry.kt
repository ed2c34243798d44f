package com.tencent.videocut.utils.registry

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A list of listeners and the informer that hands each of them an event. A listener is kept once.
 * With sticky, the last event is kept and handed to each listener as it registers. The active
 * listener is told when the first listener comes (true) and when the last one goes (false).
 */
open class EasyRegistry<L, P>(
    private val informer: Informer<L, P>,
    private val sticky: Boolean = false
) : IRegistry<L> {

    interface Informer<L, P> {
        fun inform(listener: L, params: P?)
    }

    interface IActiveListener {
        fun onActiveChange(isActive: Boolean)
    }

    private val listeners = CopyOnWriteArrayList<L>()

    @Volatile
    private var lastParams: P? = null

    @Volatile
    private var hasEvent = false

    private var activeListener: IActiveListener? = null

    fun setActiveListener(listener: IActiveListener?) {
        activeListener = listener
    }

    override fun register(listener: L?) {
        listener ?: return
        if (!listeners.addIfAbsent(listener)) return
        if (listeners.size == 1) activeListener?.onActiveChange(true)
        if (sticky && hasEvent) informer.inform(listener, lastParams)
    }

    override fun unregister(listener: L?) {
        listener ?: return
        if (listeners.remove(listener) && listeners.isEmpty()) activeListener?.onActiveChange(false)
    }

    fun notifyListeners(params: P?) {
        if (sticky) {
            lastParams = params
            hasEvent = true
        }
        listeners.forEach { informer.inform(it, params) }
    }

    /**
     * Drops every listener and the kept event.
     */
    fun clear() {
        val wasActive = listeners.isNotEmpty()
        listeners.clear()
        lastParams = null
        hasEvent = false
        if (wasActive) activeListener?.onActiveChange(false)
    }
}
