/*
 * Runs the registered interceptors for a route one after another in ascending priority order on an
 * IO thread pool, and reports one outcome to the caller's callback. Priorities map to
 * InterceptorInfo entries in a synchronized TreeMap. A snapshot list of those entries is cached
 * and reset by add and remove. Each interceptor's callback counts down a latch sized to the list
 * and starts the next interceptor. The pool thread waits on the latch for up to routeMeta.timeout
 * seconds, then reports a timeout, an interruption reason, or a continuation.
 */
package com.tencent.router.core.intercept

import com.tencent.logger.Logger
import com.tencent.router.annotation.Service
import com.tencent.router.core.RouteMeta
import com.tencent.videocut.utils.thread.AppThreadPool
import com.tencent.videocut.utils.thread.CancelableCountDownLatch
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

@Service
class InterceptorServiceImpl : InterceptorService {

    companion object {
        private const val TAG: String = "InterceptorService"
    }

    private val interceptorsIndex: MutableMap<Int, InterceptorInfo> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Collections.synchronizedMap(TreeMap<Int, InterceptorInfo>())
    }

    /**
     * Cached snapshot of the sorted entries; null means it must be rebuilt from interceptorsIndex.
     */
    private var interceptors: List<Map.Entry<Int, InterceptorInfo>>? = null

    override fun onCreate() {
    }

    override fun doInterception(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback) {
        // initialize sorted interceptors if not.
        var sortedInterceptors = interceptors
        if (sortedInterceptors == null) {
            // TreeMap iterates by ascending key, so priorities 3, 1, 7 run as 1, 3, 7. Iterating a
            // synchronizedMap view requires holding its lock.
            sortedInterceptors = synchronized(interceptorsIndex) { interceptorsIndex.entries.toList() }
            interceptors = sortedInterceptors
        }

        // With no interceptors the callback fires at once on the caller's thread, without using
        // the pool.
        if (sortedInterceptors.isEmpty()) {
            interceptorCallback.onContinue(routeMeta)
        } else {
            // Do interceptor process in a thread pool.
            AppThreadPool.getThreadPoolForIo().execute {
                val interceptorCounter = CancelableCountDownLatch(sortedInterceptors.size)
                try {
                    // Do interception process one by one in the thread pool.
                    invokeInterceptorAt(0, sortedInterceptors, interceptorCounter, routeMeta)
                    // Wait for the interceptor when interceptor check routeMeta.timeout seconds.
                    interceptorCounter.await(routeMeta.timeout, TimeUnit.SECONDS)
                    val cancelTag = interceptorCounter.tag as? String

                    // A count still above zero after the wait is reported as a timeout before the
                    // tag is checked. A String tag is the reason from an interceptor's
                    // onInterrupt.
                    if (interceptorCounter.count > 0) {
                        interceptorCallback.onInterrupt("Interceptor processing time out.")
                    } else if (cancelTag != null) {
                        interceptorCallback.onInterrupt(cancelTag)
                    } else {
                        // The tag holds a RouteMeta only when the last interceptor continued;
                        // otherwise the original routeMeta is passed on.
                        interceptorCallback.onContinue(interceptorCounter.tag as? RouteMeta ?: routeMeta)
                    }
                } catch (e: InterruptedException) {
                    interceptorCallback.onInterrupt(e.localizedMessage ?: e.toString())
                }
            }
        }
    }

    /**
     * Each interceptor is started from the previous one's onContinue. Synchronous callbacks run
     * the whole chain on the pool thread before await; with three interceptors the latch goes 3,
     * 2, 1, 0.
     */
    fun invokeInterceptorAt(index: Int, sortedInterceptors: List<Map.Entry<Int, InterceptorInfo>>, counter: CancelableCountDownLatch, routeMeta: RouteMeta) {
        if (index >= sortedInterceptors.size) {
            return
        }

        val (_, interceptorInfo) = sortedInterceptors[index]
        interceptorInfo.retrieveInstance().process(routeMeta, object : InterceptorCallback {
            override fun onContinue(routeMeta: RouteMeta) {
                // The last interceptor's RouteMeta is kept as the tag before the count reaches
                // zero, so the final continuation gets it.
                if (index == sortedInterceptors.size - 1) {
                    counter.tag = routeMeta
                }
                counter.countDown()
                invokeInterceptorAt(index + 1, sortedInterceptors, counter, routeMeta)
            }

            override fun onInterrupt(reason: String) {
                // The reason is stored before cancel, so the waiting thread can read it as the
                // outcome.
                counter.tag = reason
                counter.cancel()
            }
        })
    }

    override fun addInterceptor(priority: Int, interceptorClazz: Class<out IInterceptor>) {
        // A duplicate priority is only logged, and the first registered interceptor stays in
        // place.
        val existedInterceptorInfo = interceptorsIndex[priority]
        if (existedInterceptorInfo == null) {
            interceptorsIndex[priority] = InterceptorInfo(interceptorClazz)
            interceptors = null // Next time when doInterception() will re-init the sorted list.
        } else {
            Logger.e(TAG, IllegalArgumentException(
                    "More than one interceptors use same priority $priority, " +
                            "They are ${existedInterceptorInfo.clazz.simpleName} and ${interceptorClazz.simpleName}."))
        }
    }

    override fun removeInterceptor(priority: Int) {
        if (interceptorsIndex.remove(priority) != null) {
            interceptors = null // Next time when doInterception() will re-init the sorted list.
        }
    }

    data class InterceptorInfo(val clazz: Class<out IInterceptor>,
                               var instance: IInterceptor? = null) {
        /**
         * The instance is created through the no-arg constructor on first use and then reused on
         * later calls.
         */
        fun retrieveInstance(): IInterceptor {
            if (instance == null) {
                instance = clazz.newInstance()
            }

            return instance!!
        }
    }
}
