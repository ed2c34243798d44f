/*
 * Pairs a subscriber with the subscription that gets store states, so the store only calls
 * newValues on the box. The subscriber hears the transformed subscription when one is given,
 * otherwise original states cast to its type.
 */
package com.tencent.videocut.reduxcore

internal class SubscriptionBox<State : StateType, SelectedState>(
    private val originalSubscription: Subscription<State>,
    transformedSubscription: Subscription<SelectedState>?,
    val subscriber: StoreSubscriber<SelectedState>
) {

    init {
        if (transformedSubscription == null) {
            // Without a transformation, forward original states that are already of the selected type
            originalSubscription.observe { _, newValue ->
                @Suppress("UNCHECKED_CAST")
                (newValue as? SelectedState)?.let { subscriber.newState(it) }
            }
        } else {
            // Only the transformed subscription is observed here, so the subscriber gets its
            // selected values and never raw states.
            transformedSubscription.observe { _, newValue -> subscriber.newState(newValue) }
        }
    }

    fun newValues(oldState: State?, newState: State) {
        originalSubscription.newValues(oldState, newState)
    }
}
