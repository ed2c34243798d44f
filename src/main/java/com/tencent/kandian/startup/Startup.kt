package com.tencent.kandian.startup

import android.content.Context
import com.tencent.kandian.startup.annotation.IInitializerRegistry
import com.tencent.kandian.startup.annotation.model.ComponentInfo
import com.tencent.kandian.startup.annotation.model.DependencyChain
import com.tencent.kandian.startup.ktx.currentProcessName
import com.tencent.kandian.startup.ktx.isSupportProcess
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors

/**
 * Runs the registry's components for this process: each main-thread chain in order on the calling
 * thread, each work-thread chain on a worker thread. A component's registered dependencies run
 * before it (once each, whichever thread reaches them first); unregistered names are skipped.
 */
class Startup private constructor(
    private val context: Context,
    private val registry: IInitializerRegistry,
    private val processName: String,
    private val startupLogger: IStartupLogger?
) {
    private val done = ConcurrentHashMap<String, CountDownLatch>()

    companion object {
        private val workers = Executors.newCachedThreadPool { r -> Thread(r, "startup-worker") }

        fun build(
            context: Context,
            registry: IInitializerRegistry,
            processName: String = currentProcessName(context),
            startupLogger: IStartupLogger? = null
        ): Startup = Startup(context, registry, processName, startupLogger)
    }

    fun init() {
        registry.workThreadComponentChainList.forEach { chain -> workers.execute { runChain(chain) } }
        registry.mainThreadComponentChainList.forEach { runChain(it) }
    }

    private fun runChain(chain: DependencyChain) {
        chain.dependencies.forEach { run(it) }
    }

    private fun run(info: ComponentInfo) {
        val latch = CountDownLatch(1)
        val existing = done.putIfAbsent(info.name, latch)
        if (existing != null) {
            existing.await()
            return
        }
        try {
            info.dependenciesByClass.mapNotNull { registry.allInitializer[it] }.forEach { run(it) }
            if (info.isSupportProcess(context, processName)) {
                val start = System.currentTimeMillis()
                info.function().create(context, processName)
                startupLogger?.i("${info.name} created in ${System.currentTimeMillis() - start} ms on ${Thread.currentThread().name}")
            }
        } catch (t: Throwable) {
            startupLogger?.e("${info.name} failed", t)
            if (startupLogger?.isDebugVersion == true) throw t
        } finally {
            latch.countDown()
        }
    }
}
