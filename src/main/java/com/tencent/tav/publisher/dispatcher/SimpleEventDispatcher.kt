/*
 * Routes each event to the observers stored under its runtime class. Adding, removing and
 * dispatching are all posted through ThreadManager.runOnUiThread, so the private map is only
 * touched inside those posted blocks.
 */
package com.tencent.tav.publisher.dispatcher

import com.tencent.tavcam.base.common.thread.ThreadManager

/**
 * Keeps observers per event class; registration, removal and dispatch all run on the UI thread.
 */
object SimpleEventDispatcher {

    /**
     * The key is matched against event.javaClass, so a subclass event does not reach observers
     * registered for its parent.
     */
    private val M_OBSERVERS_MAP: HashMap<Class<*>, ArrayList<IEventObserver<out ISimpleEvent>>> = hashMapOf()

    fun addObserver(eventCls: Class<*>, observer: IEventObserver<out ISimpleEvent>) {
        ThreadManager.runOnUiThread {
            var observerList = M_OBSERVERS_MAP[eventCls]
            if (observerList == null) {
                observerList = arrayListOf()
                M_OBSERVERS_MAP[eventCls] = observerList
            }
            // Re-adding an observer equal to one already present is ignored, so it gets one call
            // per event.
            if (!observerList.contains(observer)) {
                observerList.add(observer)
            }
        }
    }

    fun <T : ISimpleEvent> dispatchEvent(event: T) {
        ThreadManager.runOnUiThread {
            dispatchEventInner(event)
        }
    }

    private fun <T : ISimpleEvent> dispatchEventInner(event: T) {
        val clsName = event.javaClass
        // No list for this class means the event is dropped.
        val observerList = M_OBSERVERS_MAP[clsName] ?: return
        // After erasure the cast only checks for IEventObserver, so every stored observer passes
        // it.
        for (observer in observerList) {
            (observer as? IEventObserver<T>)?.onEvent(event)
        }
    }

    fun removeObserver(eventCls: Class<*>, observer: IEventObserver<out ISimpleEvent>) {
        ThreadManager.runOnUiThread {
            // An unknown class or absent observer is a no-op, and emptied lists stay in the map.
            M_OBSERVERS_MAP[eventCls]?.remove(observer)
        }
    }

}
