/*
 * Collects block subscribers so Store.unsubscribe(BlockSubscriptions) can remove them all
 * together.
 */
package com.tencent.videocut.reduxcore

class BlockSubscriptions {
    var blockSubscriberList = arrayListOf<BlockSubscriber<*>>()

    fun <T> add(subscriber: BlockSubscriber<T>) {
        blockSubscriberList.add(subscriber)
    }
}
