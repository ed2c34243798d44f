package com.tencent.videocut.reduxcore

/**
 * In Store, subscribing the same instance twice keeps one subscription. Unsubscribe matches by
 * identity, and a subscriber that is not subscribed is ignored. Reading state throws if no state
 * was ever produced. An action creator returning null dispatches nothing. The async callback runs
 * only for actions that were actually dispatched.
 */
interface StoreType<State : StateType>: DispatchingStoreType {

    /**
     * The subscriber is strongly referenced by the store.
     * You will need to call unsubscribe if you want the subscriber to free.
     *
     * @param subscriber A subscriber that will be notified of `State` updates.
     */
    fun <S : StoreSubscriber<State>> subscribe(subscriber: S)

    /**
     * The subscriber is strongly referenced by the store.
     * You will need to call unsubscribe if you want the subscriber to free.
     *
     * @param subscriber A subscriber that will be notified of `State` updates.
     * @param transform A closure that allows you to provide a custom subscription that
     * receives a subscription you can customize. Usually this is given a
     * subscription that has a `State` parameter type. Your customized subscription can
     * transform the state into an appropriate shape for your subscriber.
     * By default, Subscription does not transform the `State`.
     */
    fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S, transform: ((Subscription<State>) -> Subscription<SelectedState>)?)

    /**
     * @param subscriber A subscriber that will be notified of
     * `State` updates and is currently subscribed.
     */
    fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>)

    /**
     * The middleware chain is called on the action.
     *
     * @param dispatchFunction
     */
    var dispatchFunction: DispatchFunction

    /// The current state stored in the store.
    val state: State

    /**
     * Dispatches an action creator to the store.
     *
     * Useful if you would like to use action creators BEFORE they are processed
     * by middleware. If you would like to process an action creator AFTER it is
     * passed through your application's middleware, use `store.disatch(actionCreatorProvider: store.state)`
     *
     * @param actionCreator - action creator to dispatch
     */
    fun dispatch(actionCreator: ActionCreator<State>)

    /**
     * Dispatches an async action creator to the store.
     *
     * Useful if you would like to use an async action creators.
     *
     * @param asyncActionCreator - async action creator to dispatch
     */
    fun dispatch(asyncActionCreator: AsyncActionCreator<State>)

    /**
     * Dispatches an async action creator to the store.
     * A callback can be passed in, so a state and most recent state change
     * can be exposed
     *
     * Useful if you would like to use an async action creator in order to capture
     * the Store's new state after all reducers have been called.
     *
     * @param asyncActionCreator - async action creator to dispatch
     * @param callback - optional callback containing `new state` & the `dispatched action`
     */
    fun dispatch(asyncActionCreator: AsyncActionCreator<State>, callback: DispatchCallback<State>?)

}
