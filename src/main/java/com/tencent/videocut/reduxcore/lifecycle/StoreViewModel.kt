/*
 * Base ViewModel that hands dispatching and state reads to a store held by a
 * StoreViewModelDelegate. Action creators get the current state and the store. When a creator
 * returns null, nothing is dispatched and no callback runs.
 */
package com.tencent.videocut.reduxcore.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tencent.videocut.reduxcore.ReAction
import com.tencent.videocut.reduxcore.StateType
import com.tencent.videocut.reduxcore.StoreType

/**
 * 封装ViewModel的动作到基类中
 */
abstract class StoreViewModel<S : StateType, SR : StoreType<S>> constructor(store: SR) :
    ViewModel() {

    private val delegate: StoreViewModelDelegate<S, SR> =
        StoreViewModelDelegate(store)

    @get:MainThread
    val store: SR
        get() = delegate.store

    @get:MainThread
    val state: LiveData<S>
        get() = delegate.getState()

    fun dispatchAction(action: ReAction) {
        store.dispatch(action)
    }

    /**
     * 根据状态生成一个Action并执行，注意Action为上下文无关，只需要通过决策并对外广播则结束。
     */
    fun dispatchActionCreator(creator: (S, SR) -> ReAction?) {
        creator(store.state, store)?.let {
            store.dispatch(it)
        }
    }

    fun dispatchActionCreator(creator: (S, SR) -> ReAction?, callback: (S, ReAction) -> Unit) {
        val rawProvider = creator(store.state, store)
        rawProvider?.let {
            store.dispatch(it)
            // store.state is read again after dispatch, so the callback sees the state as it is
            // after the action.
            callback(store.state, it)
        }
    }

    /**
     * 上下文相关的异步Action生成器
     */
    fun dispatchAsyncActionCreator(
        asyncActionCreator: (S, SR, ((S, SR) -> ReAction?) -> Unit) -> Unit,
        callback: (S, ReAction) -> Unit
    ) {
        // The async creator gets a function it can call later with a second creator. That inner
        // creator runs against the state at the time of the call, not the state passed here.
        asyncActionCreator(store.state, store) {
            it(store.state, store)?.let { action ->
                store.dispatch(action)
                callback(store.state, action)
            }
        }
    }

    /**
     * 特定状态的观察者
     */
    @MainThread
    fun <F> getTargetState(filter: (S) -> F): LiveData<F> = delegate.getTargetState(filter)


    fun <F> getTargetStateValue(filter: (S) -> F): F = delegate.getTargetStateValue(filter)
}
