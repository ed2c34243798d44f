package com.tencent.videocut.utils.thread

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Shared thread pools: an unbounded cached pool for IO and a fixed pool sized to the CPUs for
 * computation.
 */
object AppThreadPool {

    private val ioPool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    val threadPoolForComputation: ExecutorService by lazy {
        Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors().coerceAtLeast(2))
    }

    @JvmStatic
    fun getThreadPoolForIo(): ExecutorService = ioPool
}
