package com.tencent.videocut.reduxcore

/**
 * Dispatch-only view of a store, with no access to state or subscriptions.
 */
interface DispatchingStoreType {

    /**
     * For options on making the store type asynchonous / pipeline dispatched Actions,
     * see: `Middleware`
     *
     * @param reAction - an reAction to dispatch
     */
    fun dispatch(reAction: ReAction)

}
