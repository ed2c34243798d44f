/*
 * A Store whose dispatches all run on the Android main thread.
 */
package com.tencent.videocut.reduxcore

import android.os.Handler
import android.os.Looper

/**
 * 所有action通过该store dispatch到主线程处理
 */
class MainThreadStore<State : StateType>(
    reducer: (reAction: ReAction, state: State?) -> State,
    state: State?,
    middleware: List<Middleware<State>> = listOf(),
    automaticallySkipRepeats: Boolean = true
): Store<State>(reducer, state, middleware, automaticallySkipRepeats) {

    companion object {
        /**
         * Shared, so it is already set when the superclass init dispatches the init action.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }

    /**
     * Off the main thread, the action is posted and reduced later, so the caller returns before
     * the state changes. On the main thread, it runs at once.
     */
    override fun dispatch(reAction: ReAction) {
        if (! isMainThread()) {
            mainHandler.post {
                super.dispatch(reAction)
            }
        } else {
            super.dispatch(reAction)
        }
    }

    private fun isMainThread(): Boolean {
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

}
