package com.tencent.videocut.utils.registry

/**
 * Keeps listeners that are told of events; null listeners are ignored.
 */
interface IRegistry<L> {
    fun register(listener: L?)

    fun unregister(listener: L?)
}
