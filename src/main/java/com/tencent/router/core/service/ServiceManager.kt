/*
 * Keeps a registry that maps each service interface name to its ServiceInfo and hands out
 * implementations on request. getService tries the registry first, then objects added through
 * registerForTest, and finally a default proxy whose methods return defaults, so a lookup never
 * yields null. SINGLETON services are created once under a per-registration lock, cached by
 * interface name and shared; INSTANCE mode builds a new object on every lookup. Multi-process
 * services hosted in another process are reached through an IPC proxy, and onBind exposes locally
 * hosted ones as binders, so currentProcess must be set through attach or attachProcess before any
 * instance is created.
 */
package com.tencent.router.core.service

import android.content.Context
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import com.tencent.logger.Logger
import com.tencent.router.annotation.Service
import com.tencent.router.annotation.SupportMultiProcess
import com.tencent.router.core.IService
import com.tencent.router.core.service.ipc.IBinderPool
import com.tencent.router.core.service.ipc.IBinderProvider
import java.util.concurrent.ConcurrentSkipListMap

class ServiceManager : IBinderPool {
    private var openLog: Boolean = false
    private val generator = ServiceInstanceGenerator()

    private val serviceMapForTest = ConcurrentSkipListMap<String, IService>()
    private val serviceMap = ConcurrentSkipListMap<String, ServiceInfo<out IService>>()

    private val serviceInstancePool = ConcurrentSkipListMap<String, IService>()

    /**
     * Stays empty until attach or attachProcess runs; it is compared with ServiceInfo.process both
     * when choosing local instance versus IPC proxy and in onBind.
     */
    private var currentProcess = ""

    var appContext: Context? = null

    fun attach(binderProvider: IBinderProvider) {
        if (openLog) {
            Logger.d(TAG, "[$this].attach:$binderProvider currentProcess:${binderProvider.getProcess()}")
        }
        // Makes this manager the pool that answers onBind requests; currentProcess is updated only
        // after that call returns.
        binderProvider.attach(this)
        currentProcess = binderProvider.getProcess()
    }

    fun attachProcess(process: String) {
        currentProcess = process
    }

    fun <T : IService> getService(serviceClass: Class<T>): T =
        doGetService(serviceClass) ?: doGetTestService(serviceClass) ?: doGetDefaultProxy(serviceClass)

    /**
     * Throws IllegalArgumentException for a non-interface class; each lookup step repeats the
     * check, so getService fails before any map is read.
     */
    private fun <T : IService> requireInterface(serviceClass: Class<T>) {
        require(serviceClass.isInterface) { "Class[${serviceClass.name}] must be a interface class!" }
    }

    private fun <T : IService> doGetDefaultProxy(serviceClass: Class<T>): T {
        requireInterface(serviceClass)
        return generator.getDefaultProxy(serviceClass)
    }

    private fun <T : IService> doGetService(serviceClass: Class<T>): T? {
        requireInterface(serviceClass)
        val serviceInfo = getServiceInfo(serviceClass) ?: return null
        val serviceInstance = getServiceInstance(serviceInfo)
        if (openLog) {
            Logger.d(TAG, "[${Thread.currentThread()}]Found service:$serviceInstance")
        }
        return serviceInstance
    }

    private fun <T : IService> doGetTestService(serviceClass: Class<T>): T? {
        requireInterface(serviceClass)
        return if (!serviceMapForTest.containsKey(serviceClass.name) || serviceMapForTest[serviceClass.name] == null) {
            if (openLog) {
                Logger.d(TAG, "Deprecated:Service[${serviceClass.name}] must register first!")
            }
            null
        } else {
            val serviceImpl = serviceMapForTest[serviceClass.name] as? T
            if (openLog && serviceImpl != null) {
                Logger.d(TAG, "Deprecated:Found service:$serviceImpl")
            }
            serviceImpl
        }
    }

    @VisibleForTesting
    fun <T : IService> getServiceInfo(serviceClass: Class<T>): ServiceInfo<T>? =
        if (!serviceMap.containsKey(serviceClass.name) || serviceMap[serviceClass.name] == null) {
            if (openLog) {
                Logger.d(TAG, "Service[${serviceClass.name}] must register first!")
            }
            null
        } else {
            // The stored info was registered under this same interface name, so the unchecked cast
            // matches the requested type.
            serviceMap[serviceClass.name] as ServiceInfo<T>
        }

    override fun onBind(serviceClassName: String): IBinder? {
        if (openLog) {
            Logger.d(TAG, "[${Thread.currentThread()}]onBind:$serviceClassName ${serviceMap[serviceClassName]}")
        }
        val info = serviceMap[serviceClassName] ?: return null
        // Only a multi-process service hosted in this very process is handed out as a binder: with
        // process "A" and currentProcess "A" the local instance's binder is returned, with any
        // other name the result is null.
        return if (info.isSupportMultiProcess && info.process == currentProcess) {
            getServiceInstance(info).asBinder()
        } else {
            null
        }
    }

    private fun <T : IService> getServiceInstance(info: ServiceInfo<T>): T {
        if (openLog) {
            Logger.d(TAG, "Call getServiceInstance: [$info]")
        }
        // INSTANCE mode bypasses the pool entirely: each lookup builds a new object and runs its
        // onCreate.
        if (info.mode == Service.Mode.INSTANCE) {
            return generator.generatePrototype(info.serviceImplClass)
        }
        // Fast path without locking; the pool is a concurrent map, so a cached singleton is read
        // directly.
        var result = serviceInstancePool[info.serviceClass.name] as? T
        if (result != null) {
            if (openLog) {
                Logger.d(TAG, "Check cached instance of [$info]:[$result]")
            }
            return result
        }
        // Locking on the ServiceInfo and reading the pool again means two threads that both miss
        // the fast path still create only one instance for that registration.
        synchronized(info) {
            if (openLog) {
                Logger.d(TAG, "Double check cached instance of [$info]:[${serviceInstancePool[info.serviceClass.name]}]")
            }
            result = serviceInstancePool[info.serviceClass.name] as? T
            if (result == null) {
                // Example: process "remote" with currentProcess "main" yields an IPC proxy; a
                // non-multi-process service or a matching process gets a local object with
                // onCreate called.
                if (matchIPCType(info)) {
                    result =
                        generator.generateIPCProxy(
                            appContext,
                            info.serviceClass,
                            info.serviceImplClass,
                            info.process
                        )
                } else {
                    result = generator.generateSingleton(info.serviceClass, info.serviceImplClass)
                }
                // IPC proxies are cached too, so each interface gets a single proxy.
                serviceInstancePool[info.serviceClass.name] = result!!
            }
        }
        return result!!
    }

    private fun <R : T, T : IService> makeServiceModel(
        serviceClass: Class<T>,
        implementClass: Class<R>,
        mode: Service.Mode
    ): ServiceInfo<T> {
        // The interface's SupportMultiProcess annotation, if present, marks the service
        // multi-process and supplies the hosting process name; without it the info gets false and
        // an empty process.
        var serviceAnnotation: SupportMultiProcess? = null
        serviceClass.annotations.forEach {
            if (it is SupportMultiProcess) {
                serviceAnnotation = it
                return@forEach
            }
        }
        val result = if (serviceAnnotation == null) {
            ServiceInfo(serviceClass, implementClass, false, "", mode)
        } else {
            ServiceInfo(serviceClass, implementClass, true, serviceAnnotation!!.process, mode)
        }
        return result
    }

    private fun <T : IService> matchIPCType(info: ServiceInfo<T>): Boolean {
        return info.isSupportMultiProcess && info.process != currentProcess
    }

    fun <T : IService, R : T> register(serviceClass: Class<T>, implementClass: Class<R>, mode: Service.Mode) {
        if (openLog) {
            Logger.d(TAG, "Register[${Thread.currentThread()}]:$serviceClass -> $implementClass")
        }
        // The first registration for an interface name wins; later calls return without changes.
        if (serviceMap.containsKey(serviceClass.name)) {
            return
        }
        val info = makeServiceModel(serviceClass, implementClass, mode)
        // Singletons are built eagerly, before the info enters serviceMap, so onCreate runs during
        // register and the local-or-IPC choice uses currentProcess as it stands at that moment.
        if (info.mode == Service.Mode.SINGLETON) {
            getServiceInstance(info)
        }
        serviceMap[serviceClass.name] = info
    }

    private fun destroyInstance(info: ServiceInfo<out IService>) {
        // Removes the pooled instance and calls its onDestroy; INSTANCE-mode objects are never
        // pooled, so nothing is destroyed for them.
        serviceInstancePool.remove(info.serviceClass.name)?.onDestroy()
    }

    fun unregister(serviceClass: Class<out IService>) {
        // Test entries for the same interface are destroyed and removed as well.
        serviceMapForTest.remove(serviceClass.name)?.onDestroy()
        serviceMap.remove(serviceClass.name)?.let {
            destroyInstance(it)
        }
    }

    fun unregisterAll() {
        // All test entries get onDestroy before their map is cleared, then every pooled registry
        // instance is destroyed before serviceMap is emptied.
        serviceMapForTest.values.forEach {
            it.onDestroy()
        }
        serviceMapForTest.clear()
        serviceMap.values.forEach {
            destroyInstance(it)
        }
        serviceMap.clear()
    }

    fun <T : IService> registerForTest(clazz: Class<T>, serviceImplement: T) {
        // As with register, the first test implementation per interface name is kept.
        if (serviceMapForTest.containsKey(clazz.name)) {
            return
        }
        if (openLog) {
            Logger.d(TAG, "Deprecated:Register:$clazz $serviceImplement")
        }
        serviceMapForTest[clazz.name] = serviceImplement
    }
}
