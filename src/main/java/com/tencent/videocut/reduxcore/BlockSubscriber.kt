/*
 * Wraps a lambda as a StoreSubscriber that is called with each state.
 */
package com.tencent.videocut.reduxcore

class BlockSubscriber<S>(private val block: (state: S) -> Unit) : StoreSubscriber<S> {
    override fun newState(state: S) {
        block(state)
    }
}
