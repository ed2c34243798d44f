/*
 * Turns a store, or a part selected by a filter, into Android LiveData. The LiveData subscribes to
 * the store only while it has active observers and unsubscribes when it goes inactive. Each
 * changed value is set directly on the main thread, or posted from other threads.
 */
package com.tencent.videocut.reduxcore.lifecycle

import android.os.Looper
import androidx.lifecycle.LiveData
import com.tencent.videocut.reduxcore.StateType
import com.tencent.videocut.reduxcore.StoreSubscriber
import com.tencent.videocut.reduxcore.StoreType

object LiveDataAdapter {

    /**
     * 将Store中读取一个LiveData
     */
    fun <S : StateType, F> liveData(
        store: StoreType<S>,
        filter: (S) -> F
    ): LiveData<F> = StoreLiveData(store, filter)

    class StoreLiveData<S : StateType, F>(
        val store: StoreType<S>,
        val filter: (S) -> F
    ) : LiveData<F>(),
        StoreSubscriber<F> {

        override fun newState(state: F) {
            // Equal values are skipped, so observers see only changes. The check uses the current
            // value, which a pending postValue has not set yet.
            if (value == state) return
            if (isMainThread()) {
                value = state
            } else {
                postValue(state)
            }
        }

        override fun onActive() {
            // Subscribing with select(filter) makes newState receive F values instead of whole
            // states.
            store.subscribe(this) { it.select(filter) }
        }

        override fun onInactive() {
            store.unsubscribe(this)
        }

        companion object {
            private fun isMainThread(): Boolean {
                return Thread.currentThread() == Looper.getMainLooper().thread
            }
        }
    }
}
