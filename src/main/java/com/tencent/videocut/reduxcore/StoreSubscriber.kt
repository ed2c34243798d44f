package com.tencent.videocut.reduxcore

/**
 * Receives each state (or the part of it its subscription selects) a store hands on.
 */
interface StoreSubscriber<StoreSubscriberStateType> {
    fun newState(state: StoreSubscriberStateType)
}
