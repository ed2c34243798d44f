/*
 * Holds one value and tells each registered Observer when set replaces it. Each observer is stored
 * only once.
 */
package com.tencent.kandian.repo.feeds.entity

class Observable<T>(private var payload: T) {
    private val observersList = mutableListOf<Observer<T>>()

    fun get(): T = this.payload

    @Synchronized
    fun addObserver(observer: Observer<T>) {
        if (!observersList.contains(observer)) {
            observersList.add(observer)
        }
    }

    @Synchronized
    fun notifyObservers() {
        // Iterates over a copy, so callbacks can add or remove observers without breaking this
        // loop.
        observersList.toList().forEach {
            it.onChanged(this)
        }
    }

    @Synchronized
    fun removeObserver(observer: Observer<T>) {
        observersList.remove(observer)
    }

    fun set(payload: T) {
        this.payload = payload
        notifyObservers()
    }
}
