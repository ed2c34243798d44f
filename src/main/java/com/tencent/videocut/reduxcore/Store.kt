/*
 * Holds the current state and passes each action through a middleware chain that ends in
 * _defaultDispatch. There the reducer turns the action and old state into the new state, and every
 * subscription box gets the old and new values. Subscribers are boxed with an optional transform.
 * Subscribing again replaces the earlier box, and the current state is fed in straight away. The
 * chain is built in init before the first dispatch, so even the initial action goes through
 * middleware.
 */
package com.tencent.videocut.reduxcore

import java.util.concurrent.CopyOnWriteArrayList

/**
 * @param automaticallySkipRepeats: If `true`, by default, the `Store` will skip repeated `State`s.
 * Pass `false` if the `Store` should not skip repeated `State`s. Warning: Enabling this feature
 * requires that `State` be `Equatable`.
 */
@Suppress("UNCHECKED_CAST")
open class Store<State : StateType>(
    private val reducer: (reAction: ReAction, state: State?) -> State,
    state: State?,
    middleware: List<Middleware<State>> = listOf(),
    automaticallySkipRepeats: Boolean = true
): StoreType<State> {

    // 以异常弹出表示用户执行了非法的action
    private var isDispatching = false

    /**
     * Stays null until init sets it or reduces InitAction. The state getter's !! throws if it is
     * still null.
     */
    private var _state: State? = state

    override var dispatchFunction: DispatchFunction = {
        _defaultDispatch(it)
    }

    /**
     * Copy-on-write, so a subscriber may subscribe or unsubscribe during notification; the loop
     * keeps iterating its own snapshot.
     */
    internal val subscriptions: MutableList<SubscriptionBox<State, Any>> = CopyOnWriteArrayList()

    val subscribersAutomaticallySkipsRepeat: Boolean

    fun _defaultDispatch(reAction: ReAction) {
        // A dispatch made from inside the reducer would re-enter here and throws instead.
        if (isDispatching) {
            throw Exception("isDispatching reAction is : $reAction , ${Thread.currentThread()}")
        }
        // Ensure no mutations happen during reduction
        isDispatching = true
        val newState = reducer(reAction, _state)
        isDispatching = false
        val oldState = _state
        _state = newState
        if (newState != null) {
            subscriptions.forEach { subscription ->
                subscription.newValues(
                    oldState,
                    newState
                )
            }
        }
    }

    override fun dispatch(reAction: ReAction) {
        dispatchFunction.invoke(reAction)
    }

    override val state: State
        get() = _state !!

    override fun <S : StoreSubscriber<State>> subscribe(subscriber: S) {
        // With skipping on, each subscription is given the skipRepeats transform.
        if (subscribersAutomaticallySkipsRepeat) {
            subscribe(subscriber, { it.skipRepeats() })
        } else {
            subscribe(subscriber, null)
        }
    }

    /**
     * Matches by identity and removes only the first match. An unknown subscriber changes nothing.
     */
    override fun <SelectedState> unsubscribe(subscriber: StoreSubscriber<SelectedState>) {
        subscriptions.indexOfFirst { _subscription ->
            _subscription.subscriber === subscriber
        }.let { index ->
            if (index != -1) {
                subscriptions.removeAt(index)
            }
        }
    }

    private fun set__state(newValue: State?) {
        val oldState = _state
        this._state = newValue
        if (newValue != null) {
            subscriptions.forEach { subscription ->
                subscription.newValues(
                    oldState,
                    newValue
                )
            }
        }
    }

    init {
        // Example: middleware [a, b] is reversed to [b, a]. b wraps the default dispatch, then a
        // wraps that, so actions run a, then b, then _defaultDispatch. Each middleware gets a
        // dispatch that re-enters the full chain and a getter for the current state.
        dispatchFunction = middleware
            .reversed()
            .fold(
                { action: ReAction ->
                    this._defaultDispatch(action)
                },
                { dispatchFunction: DispatchFunction, middlewareItem: Middleware<State> ->
                    middlewareItem(
                        { action: ReAction -> this.dispatch(action) },
                        { this._state }
                    )(dispatchFunction)
                }
            )

        this.subscribersAutomaticallySkipsRepeat = automaticallySkipRepeats

        // No subscriptions exist yet. A null initial state lets the reducer build the first state
        // from InitAction; otherwise the given state is kept.
        if (_state == null) {
            dispatch(InitAction())
        } else {
            set__state(state)
        }
    }

    override fun dispatch(actionCreator: ActionCreator<State>) {
        // An action creator that returns null dispatches nothing.
        actionCreator(state, this)?.let { action ->
            dispatch(action)
        }
    }

    override fun dispatch(asyncActionCreator: AsyncActionCreator<State>) {
        dispatch(asyncActionCreator, null)
    }

    override fun <SelectedState, S : StoreSubscriber<SelectedState>> subscribe(subscriber: S, transform: ((Subscription<State>) -> Subscription<SelectedState>)?) {
        // Dropping any earlier box for the same subscriber means subscribing twice replaces the
        // box rather than duplicating notifications.
        subscriptions.indexOfFirst { _subscription ->
            _subscription.subscriber === subscriber
        }.let { index ->
            if (index != -1) {
                subscriptions.removeAt(index)
            }
        }
        Subscription<State>().let { originalSubscription ->
            val transformedSubscription = transform?.invoke(originalSubscription)
            // Create a new SubscriptionBox
            val subscriptionBox: SubscriptionBox<State, Any> =
                SubscriptionBox(originalSubscription, transformedSubscription, subscriber) as SubscriptionBox<State, Any>
            subscriptions.add(subscriptionBox)
            // Feeds the current state into the new subscription with a null previous state, so it
            // does not have to wait for the next dispatch.
            _state?.let { state ->
                originalSubscription.newValues(null, state)
            }
        }
    }

    override fun dispatch(asyncActionCreator: AsyncActionCreator<State>, callback: DispatchCallback<State>?) {
        asyncActionCreator(state, this) { actionProvider: ActionCreator<State> ->
            actionProvider(state, this)?.let { action: ReAction ->
                dispatch(action)
                // The callback reads this.state right after dispatch. Under MainThreadStore,
                // called off the main thread, the action may not be reduced yet.
                callback?.invoke(this.state, action)
            }
        }
    }

    /**
     * Removes each collected block subscriber by identity, one at a time.
     */
    fun unsubscribe(blockSubscriptions: BlockSubscriptions) {
        blockSubscriptions.blockSubscriberList.forEach {
            unsubscribe(it)
        }
    }
}
