package com.tencent.kandian.startup

import android.content.Context
import android.os.Looper
import com.tencent.kandian.startup.annotation.IInitializerRegistry
import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.kandian.startup.annotation.model.DependencyChain
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val ran: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private val workerDone = CountDownLatch(1)
    private var workerOnMain = true

    private fun component(name: String, process: List<String> = emptyList(), deps: List<String> = emptyList(),
                          mode: ComponentInfo.ThreadMode = ComponentInfo.ThreadMode.MainThread,
                          fail: Boolean = false) =
        ComponentInfo(name, process, mode, deps) {
            object : Initializer {
                override fun create(context: Context, processName: String) {
                    if (fail) throw IllegalStateException(name)
                    ran += name
                    if (mode == ComponentInfo.ThreadMode.WorkThread) {
                        workerOnMain = Looper.myLooper() == Looper.getMainLooper()
                        workerDone.countDown()
                    }
                }
            }
        }

    private fun registry(vararg main: List<ComponentInfo>, work: List<ComponentInfo> = emptyList()) = object : IInitializerRegistry {
        override val allInitializer = (main.flatMap { it } + work).associateBy { it.name }
        override val mainThreadComponentChainList = main.map { DependencyChain(LinkedHashSet(it)) }
        override val workThreadComponentChainList = work.map { DependencyChain(linkedSetOf(it)) }
    }

    @Test
    fun chainsRunInOrderWithDependenciesFirstInTheirProcessesAndWorkersOffMain() {
        val app = RuntimeEnvironment.getApplication()
        val reg = registry(
            listOf(component("b", deps = listOf("c", "NotRegistered")), component("a")),
            listOf(component("c"), component("remoteOnly", process = listOf(":remote")), component("everywhere", process = listOf("*"))),
            work = listOf(component("w", mode = ComponentInfo.ThreadMode.WorkThread))
        )
        Startup.build(app, reg, processName = app.packageName).init()

        assertTrue(workerDone.await(5, TimeUnit.SECONDS))
        assertEquals(false, workerOnMain)
        assertEquals(listOf("c", "b", "a", "everywhere"), ran.filter { it != "w" })

        // Another process runs only the components that name it or "*".
        ran.clear()
        Startup.build(app, reg, processName = ":remote").init()
        assertEquals(listOf("remoteOnly", "everywhere"), ran.filter { it != "w" })
    }

    @Test
    fun aFailingComponentIsLoggedAndTheRestStillRun() {
        val errors = mutableListOf<String>()
        val logger = object : IStartupLogger {
            override val isDebugVersion = false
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
