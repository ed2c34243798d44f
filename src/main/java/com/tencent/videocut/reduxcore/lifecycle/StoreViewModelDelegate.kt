/*
 * Builds LiveData views of the store for StoreViewModel, either the whole state through an
 * identity filter or a filtered part. It also reads a filtered value directly from the current
 * state.
 */
package com.tencent.videocut.reduxcore.lifecycle

import androidx.lifecycle.LiveData
import com.tencent.videocut.reduxcore.StateType
import com.tencent.videocut.reduxcore.StoreType

/**
 * StoreViewModel的代理
 */
class StoreViewModelDelegate<S : StateType, SR : StoreType<S>>(
    val store: SR
) {

    fun getState(): LiveData<S> {
        return LiveDataAdapter.liveData(store) { it }
    }

    fun <F> getTargetState(filter: (S) -> F): LiveData<F> {
        return LiveDataAdapter.liveData(store, filter)
    }

    fun <F> getTargetStateValue(filter: (S) -> F): F {
        // Reads the state once right away; no subscription is made, so later changes are not seen.
        return filter(store.state)
    }
}
