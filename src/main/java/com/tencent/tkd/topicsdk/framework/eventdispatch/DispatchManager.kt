package com.tencent.tkd.topicsdk.framework.eventdispatch

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each dispatched event to the observers added for its class, in the order they were added,
 * on the dispatching thread.
 */
object DispatchManager {

    private val observers = ConcurrentHashMap<Class<*>, CopyOnWriteArrayList<IEventObserver<*>>>()

    fun <T : IEvent> addObserver(clazz: Class<T>, observer: IEventObserver<T>) {
        val list = observers.getOrPut(clazz) { CopyOnWriteArrayList() }
        if (!list.contains(observer)) {
            list.add(observer)
        }
    }

    fun <T : IEvent> removeObserver(clazz: Class<T>, observer: IEventObserver<T>) {
        observers[clazz]?.remove(observer)
    }

    @Suppress("UNCHECKED_CAST")
    fun dispatchEvent(event: IEvent) {
        observers[event.javaClass]?.forEach {
            (it as IEventObserver<IEvent>).onEvent(event)
        }
    }
}
