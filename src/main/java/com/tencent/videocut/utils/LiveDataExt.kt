package com.tencent.videocut.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.tencent.videocut.utils.thread.ThreadUtils
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Adds source to the mediator from any thread (on the main thread, where LiveData wants it),
 * first removing it if it was added before (addSource throws when the same source comes with
 * another observer).
 */
fun <T, S> MediatorLiveData<T>.safeAddSource(source: LiveData<S>, onChanged: (S) -> Unit) {
    ThreadUtils.runInMainThread {
        removeSource(source)
        addSource(source) { onChanged(it) }
    }
}

/**
 * Like map, but the transform is a suspending call run in context; each new value of the source
 * replaces the transform still running for the last one.
 */
fun <X, Y> LiveData<X>.corMap(
    context: CoroutineContext = Dispatchers.IO,
    transform: suspend (X) -> Y
): LiveData<Y> = switchMap { value -> liveData(context) { emit(transform(value)) } }

/**
 * The values of the source that pass the predicate.
 */
fun <T> LiveData<T>.filter(predicate: (T) -> Boolean): LiveData<T> = MediatorLiveData<T>().also { result ->
    result.addSource(this) { if (predicate(it)) result.value = it }
}
