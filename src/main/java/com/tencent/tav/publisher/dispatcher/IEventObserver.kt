/*
 * Receives events of type T that SimpleEventDispatcher delivers for the class it was registered
 * under.
 */
package com.tencent.tav.publisher.dispatcher

interface IEventObserver<T : ISimpleEvent> {

    fun onEvent(event: T)

}
