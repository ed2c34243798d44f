/*
 * Receives events of type T from DispatchManager on the dispatching thread.
 */
package com.tencent.tkd.topicsdk.framework.eventdispatch

interface IEventObserver<T : IEvent> {
    fun onEvent(event: T)
}
