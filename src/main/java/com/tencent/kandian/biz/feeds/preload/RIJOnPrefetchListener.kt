package com.tencent.kandian.biz.feeds.preload

/**
 * Prefetch start and end callback with shared status codes and a mutable count defaulting to 15.
 */
interface RIJOnPrefetchListener {

    fun onPrefetchBegin()

    fun onPrefetchEnd() : Boolean

    companion object{

        const val STATUS_IDLE = 0

        const val STATUS_LOADING = 1

        var prefetchCount = 15
    }

}
