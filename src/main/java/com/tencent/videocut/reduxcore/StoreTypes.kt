package com.tencent.videocut.reduxcore

/** Hands an action on to the reducer, or to the next middleware. */
typealias DispatchFunction = (ReAction) -> Unit

/**
 * Wraps dispatching: given the store's dispatch and a reader of its state, makes a dispatch function out of
 * the next one in the chain.
 */
typealias Middleware<State> = (DispatchFunction, () -> State?) -> (DispatchFunction) -> DispatchFunction

/** Makes an action from the current state, or none. */
typealias ActionCreator<State> = (state: State, store: StoreType<State>) -> ReAction?

/** Makes its action later, handing an action creator to the callback when ready. */
typealias AsyncActionCreator<State> = (state: State, store: StoreType<State>, actionCreatorCallback: (ActionCreator<State>) -> Unit) -> Unit

/** Told the state after an asynchronously created action was dispatched, with that action. */
typealias DispatchCallback<State> = (State, ReAction) -> Unit
