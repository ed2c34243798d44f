/*
 * Exercises Router's service registry and interceptor chain. CounterImpl bumps the companion's
 * created and destroyed counters from its lifecycle hooks, so a test can see when the router
 * builds or drops an instance. tearDown unregisters every service, so one test's registrations
 * don't reach another. The counters are reset at the start of the test that reads them.
 */
package com.tencent.router

import com.tencent.router.annotation.Service
import com.tencent.router.core.IService
import com.tencent.router.core.RouteMeta
import com.tencent.router.core.Router
import com.tencent.router.core.intercept.IInterceptor
import com.tencent.router.core.intercept.InterceptorCallback
import com.tencent.router.core.intercept.InterceptorService
import com.tencent.router.stub.RouterMapping_tavcut_module
import com.tencent.videocut.base.interfaces.AppInfoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class RouterTest {

    interface CounterService : IService {
        fun next(): Int
        fun name(): String?
    }

    class CounterImpl : CounterService {
        var n = 0
        override fun onCreate() {
            created++
        }

        override fun onDestroy() {
            destroyed++
        }

        override fun next() = ++n
        override fun name() = "counter"
    }

    class ReplacingInterceptor : IInterceptor {
        /**
         * Continues with a new RouteMeta for another URI instead of the one it received.
         */
        override fun process(routeMeta: RouteMeta, interceptorCallback: InterceptorCallback) =
            interceptorCallback.onContinue(Router.build("app://replaced"))
    }

    companion object {
        var created = 0
        var destroyed = 0
    }

    @After
    fun tearDown() = Router.unregisterAllService()

    @Test
    fun generatedMappingRegistersTheSdkInfoService() {
        Router.init(RuntimeEnvironment.getApplication())
        // The generated mapping registers AppInfoService. Its getChannel(null) answers "SDK", and
        // repeated lookups give one instance.
        RouterMapping_tavcut_module.map()
        val info = Router.getService(AppInfoService::class.java)
        assertEquals("SDK", info.getChannel(null))
        assertSame(info, Router.getService(AppInfoService::class.java))
    }

    @Test
    fun serviceModesAndTheDefaultProxy() {
        created = 0
        destroyed = 0
        // nothing registered: a proxy answers with default values
        val none = Router.getService(CounterService::class.java)
        assertEquals(-1, none.next())
        assertNull(none.name())

        Router.registerService(CounterService::class.java, CounterImpl::class.java, Service.Mode.LAZY_SINGLETON)
        // LAZY_SINGLETON builds nothing at registration; the first lookup does.
        assertEquals(0, created)
        val one = Router.getService(CounterService::class.java)
        assertEquals(1, created)
        one.next()
        // The second lookup shares the instance, so next() goes 1, then 2.
        assertEquals(2, Router.getService(CounterService::class.java).next())
        Router.unregisterService(CounterService::class.java)
        // Unregistering destroys the singleton.
        assertEquals(1, destroyed)

        Router.registerService(CounterService::class.java, CounterImpl::class.java, Service.Mode.INSTANCE)
        // INSTANCE mode builds an instance per lookup, so next() starts at 1 each time.
        assertEquals(1, Router.getService(CounterService::class.java).next())
        assertEquals(1, Router.getService(CounterService::class.java).next())
        // One singleton plus two INSTANCE lookups gives 3.
        assertTrue(created >= 3)
    }

    @Test
    fun theRouteMetaAnInterceptorPassesOnReachesTheFinalContinuation() {
        Router.init(RuntimeEnvironment.getApplication())
        Router.registerInterceptor(1, ReplacingInterceptor::class.java)
        val continued = ArrayBlockingQueue<RouteMeta>(1)
        // The final callback gets whatever RouteMeta the chain continues with.
        Router.getService(InterceptorService::class.java).doInterception(Router.build("app://original"),
            object : InterceptorCallback {
                override fun onContinue(routeMeta: RouteMeta) {
                    continued.add(routeMeta)
                }

                override fun onInterrupt(reason: String) {}
            })
        // Waits up to 10 seconds for that continuation, and the interceptor is removed afterwards.
        val finalMeta = continued.poll(10, TimeUnit.SECONDS)
        Router.unregisterInterceptor(1)
        assertEquals("app://replaced", finalMeta?.uri.toString())
    }
}
