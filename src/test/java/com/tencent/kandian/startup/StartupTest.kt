/*
 * Checks how Startup runs initializers, first with the app's generated InitializerRegistry and
 * then with small hand-built registries. For the real registry, each ComponentInfo's private
 * factory is swapped by reflection for one that records the name and thread after create, and the
 * factories are put back in a finally block. The hand-built registries turn each list into one
 * main-thread dependency chain, so the order and process filtering can be checked exactly. A
 * component that throws is reported to the IStartupLogger and does not stop the rest.
 */
package com.tencent.kandian.startup

import android.content.Context
import com.tencent.kandian.FakeWnsServer
import com.tencent.kandian.agreeToPolicy
import com.tencent.kandian.awaitIo
import com.tencent.kandian.startup.annotation.IInitializerRegistry
import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.kandian.startup.annotation.model.DependencyChain
import java.util.Collections
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * A fake server that agreeToPolicy drives. It is closed after each test.
     */
    private val wns = FakeWnsServer()
    /**
     * Names of the hand-built components in the order they ran.
     */
    private val ran = mutableListOf<String>()

    @After
    fun tearDown() = wns.close()

    /** The agreement starts the app's InitializerRegistry: each initializer once, its dependencies first, workers off main. */
    @Test
    fun agreementRunsTheAppsInitializersInDependencyOrder() {
        val registry = InitializerRegistry.allInitializer
        // Initializers may finish on worker threads, so the record list is synchronized.
        val created = Collections.synchronizedList(mutableListOf<Pair<String, String>>()) // name, thread
        val function = ComponentInfo::class.java.getDeclaredField("function").apply { isAccessible = true }
        // Keeps every original factory so the registry can be restored after the test.
        val real = registry.values.associateWith { it.function }
        // each real initializer, noted once it is created
        real.forEach { (info, make) ->
            function.set(info, {
                val initializer = make()
                object : Initializer {
                    override fun create(context: Context, processName: String) {
                        initializer.create(context, processName)
                        created += info.name to Thread.currentThread().name
                    }
                }
            })
        }
        try {
            wns.agreeToPolicy()
            // Waits until every initializer has been recorded. A timeout is swallowed so that the
            // assertions below report which one is missing.
            runCatching { awaitIo { while (created.size < registry.size) delay(10) } } // a missing one fails below
        } finally {
            // Restores the real factories even on failure, because the registry is shared with the
            // rest of the app.
            real.forEach { (info, make) -> function.set(info, make) }
        }
        val order = created.map { it.first }
        // Equal name sets and equal counts together mean each initializer ran exactly once.
        assertEquals(registry.keys, order.toSet())
        assertEquals(registry.size, order.size)
        for (info in registry.values) {
            // Dependencies outside the registry are skipped, since they never appear in the order.
            info.dependenciesByClass.filter { it in registry }.forEach { dep ->
                assertTrue("$dep before ${info.name}", order.indexOf(dep) < order.indexOf(info.name))
            }
            val worker = created.single { it.first == info.name }.second == "startup-worker"
            // A worker thread is named startup-worker, and it must match exactly the components
            // declared with ThreadMode.WorkThread.
            assertEquals(info.name, info.threadMode == ComponentInfo.ThreadMode.WorkThread, worker)
        }
    }

    /**
     * An empty process list means the main process only, as the next test shows. When fail is set,
     * create throws with the component's name as the message.
     */
    private fun component(name: String, process: List<String> = emptyList(), deps: List<String> = emptyList(), fail: Boolean = false) =
        ComponentInfo(name, process, dependenciesByClass = deps) {
            object : Initializer {
                override fun create(context: Context, processName: String) {
                    if (fail) throw IllegalStateException(name)
                    ran += name
                }
            }
        }

    /**
     * Each list becomes one main-thread chain. LinkedHashSet keeps the listed order, and there are
     * no work-thread chains.
     */
    private fun registry(vararg main: List<ComponentInfo>) = object : IInitializerRegistry {
        override val allInitializer = main.flatMap { it }.associateBy { it.name }
        override val mainThreadComponentChainList = main.map { DependencyChain(LinkedHashSet(it)) }
        override val workThreadComponentChainList = emptyList<DependencyChain>()
    }

    @Test
    fun aDependencyListedLaterRunsFirstAndOtherProcessesRunOnlyTheirComponents() {
        val app = RuntimeEnvironment.getApplication()
        val reg = registry(
            listOf(component("b", deps = listOf("c")), component("a")),
            listOf(component("c"), component("remoteOnly", process = listOf(":remote")), component("everywhere", process = listOf("*")))
        )
        // b depends on c from the second chain, so c runs first. remoteOnly is skipped in the main
        // process, and "*" lets everywhere run.
        Startup.build(app, reg, processName = app.packageName).init()
        assertEquals(listOf("c", "b", "a", "everywhere"), ran)

        ran.clear()
        // In the :remote process only components that name it, or "*", run.
        Startup.build(app, reg, processName = ":remote").init()
        assertEquals(listOf("remoteOnly", "everywhere"), ran)
    }

    @Test
    fun aFailingComponentIsLoggedAndTheRestStillRun() {
        val errors = mutableListOf<String>()
        val logger = object : IStartupLogger {
            override val isDebugVersion = false
            // The failing component throws IllegalStateException with its own name, so errors
            // collects "bad".
            override fun e(msg: String, throwable: Throwable) { errors += throwable.message!! }
            override fun i(msg: String) {}
        }
        val app = RuntimeEnvironment.getApplication()
        Startup.build(app, registry(listOf(component("bad", fail = true), component("good"))),
            processName = app.packageName, startupLogger = logger).init()
        assertEquals(listOf("bad"), errors)
        assertEquals(listOf("good"), ran)
    }
}
