package com.tencent.videocut.reduxcore

/**
 * A stream of (old, new) value pairs: a store feeds the states in with newValues, select maps them, skipRepeats
 * drops a new value equal to the old one, and observe receives what is left.
 */
class Subscription<T> {
    private var observer: ((T?, T) -> Unit)? = null

    fun newValues(oldValue: T?, newValue: T) {
        observer?.invoke(oldValue, newValue)
    }

    fun observe(observer: (T?, T) -> Unit) {
        this.observer = observer
    }

    fun <U> select(selector: (T) -> U): Subscription<U> {
        val selected = Subscription<U>()
        observe { oldValue, newValue ->
            selected.newValues(oldValue?.let(selector), selector(newValue))
        }
        return selected
    }

    fun skipRepeats(): Subscription<T> {
        val skipped = Subscription<T>()
        observe { oldValue, newValue ->
            if (oldValue == null || oldValue != newValue) skipped.newValues(oldValue, newValue)
        }
        return skipped
    }
}
