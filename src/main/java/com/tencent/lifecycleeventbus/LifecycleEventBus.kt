/*
 * Keeps a registry of observers keyed by exact event class and dispatches events to them. Each
 * registration is wrapped either in an ObserverWrapper or in a LifecycleBoundObserver, which
 * watches its owner and removes itself once the owner reaches DESTROYED. Removal goes through
 * removeObserver, which scans every event class and calls detach on each wrapper it removes.
 * Lifecycle-bound registration is posted to the main thread, so it may complete after observe
 * returns.
 */
package com.tencent.lifecycleeventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ConcurrentHashMap

object LifecycleEventBus {

    /**
     * The outer key is the event class, and the inner map is keyed by observer instance, so the
     * same observer appears at most once per event class.
     */
    private val observerMap: MutableMap<Class<*>, ConcurrentHashMap<EventObserver<*>, ObserverWrapper>> = ConcurrentHashMap()

    private fun addObserver(eventType: Class<*>, observerWrapper: ObserverWrapper) {
        // The synchronized block stops two threads from each creating an inner map for the same
        // class, and putIfAbsent keeps the first wrapper when an observer is registered twice.
        val innerMap = synchronized(observerMap) {
            observerMap.getOrPut(eventType) { ConcurrentHashMap() }
        }
        innerMap.putIfAbsent(observerWrapper.observer, observerWrapper)
    }

    fun clearAll() {
        observerMap.clear()
    }

    /**
     * 监听生命周期事件，在生命周期销毁时会自动移除观察者，否则一直生效
     * @param threadMode 回调线程
     * @param owner        生命周期持有者
     */
    fun <T : Any> observe(threadMode: ThreadMode, owner: LifecycleOwner, eventType: Class<T>, observer: EventObserver<T>) {
        // 生命周期观察者内部会做重复性检验
        ThreadManager.runOnMainThread {
            // Skipping owners that are already DESTROYED avoids storing an observer that no later
            // lifecycle event would remove.
            if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                addObserver(eventType, LifecycleBoundObserver(owner, observer, threadMode))
            }
        }
    }

    /**
     * 监听所有事件，一直生效
     * @param threadMode 回调线程
     */
    fun <T> observeForever(threadMode: ThreadMode, eventType: Class<T>, observer: EventObserver<T>) {
        // 普通观察者内部会做重复性检验
        addObserver(eventType, ObserverWrapper(observer, threadMode))
    }

    fun <T> removeObserver(observer: EventObserver<T>) {
        // 依次遍历所有event Map，移除对应的observer
        observerMap.entries.forEach { entry ->
            val observerWrapper: ObserverWrapper? = entry.value.remove(observer)
            // Only lifecycle-bound wrappers do any work in detach; they unregister from their
            // owner's lifecycle.
            observerWrapper?.detach()
        }
    }

    fun <T : Any> sendEvent(event: T) {
        // The lookup uses the exact runtime class, so sending a String reaches String observers
        // but not Any observers; when nothing matches, it returns silently.
        val observers: MutableMap<EventObserver<*>, ObserverWrapper> = observerMap[event::class.java] ?: return

        observers.entries.forEach { entry ->
            val wrapper = entry.value
            wrapper.observer.dispatchEvent(event, wrapper.threadMode)
        }
    }

    /**
     * 监听生命周期事件，在生命周期销毁时会自动移除观察者，否则一直生效
     */
    inline fun <reified T : Any> observe(owner: LifecycleOwner, observer: EventObserver<T>) {
        observe(ThreadMode.ORIGIN, owner, T::class.java, observer)
    }

    /**
     * 监听所有事件，一直生效
     */
    inline fun <reified T : Any> observeForever(observer: EventObserver<T>) {
        observeForever(ThreadMode.ORIGIN, T::class.java, observer)
    }

    /**
     * 监听生命周期事件，在生命周期销毁时会自动移除观察者，否则一直生效
     * @param threadMode 回调线程
     */
    inline fun <reified T : Any> observe(threadMode: ThreadMode, owner: LifecycleOwner, observer: EventObserver<T>) {
        observe(threadMode, owner, T::class.java, observer)
    }

    /**
     * 监听所有事件，一直生效
     * @param threadMode 回调线程
     */
    inline fun <reified T : Any> observeForever(threadMode: ThreadMode, observer: EventObserver<T>) {
        observeForever(threadMode, T::class.java, observer)
    }

    open class ObserverWrapper(internal val observer: EventObserver<*>, internal val threadMode: ThreadMode) {

        open fun detach() {

        }
    }

    /**
     * 生命周期观察者
     */
    class LifecycleBoundObserver(private val owner: LifecycleOwner, observer: EventObserver<*>, threadMode: ThreadMode) : ObserverWrapper(observer, threadMode), LifecycleEventObserver {

        init {
            owner.lifecycle.addObserver(this)
        }

        override fun detach() {
            super.detach()
            owner.lifecycle.removeObserver(this)
        }

        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val currentState: Lifecycle.State = source.lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                removeObserver(observer)
            }
        }
    }

}
