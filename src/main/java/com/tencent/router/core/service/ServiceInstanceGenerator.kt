/*
 * Builds service objects for ServiceManager. Plain instances come from the implementation's
 * no-argument constructor, IPC proxies send interface calls through IPCInvocationHandler, and
 * fallback proxies send them through DefaultInvocationHandler so that they return defaults.
 */
package com.tencent.router.core.service

import android.content.Context
import com.tencent.router.core.IService
import com.tencent.router.core.service.ipc.IPCInvocationHandler
import java.lang.reflect.Proxy

class ServiceInstanceGenerator {

    private fun <T : IService> makeInstance(implClass: Class<out T>, callOnCreate: Boolean): T {
        // newInstance needs an accessible no-argument constructor and throws if instantiation
        // fails.
        val result = implClass.newInstance()
        if (callOnCreate) {
            result.onCreate()
        }
        return result
    }

    fun <T : IService> generateIPCProxy(
        context: Context?,
        serviceClass: Class<T>,
        serviceImplClass: Class<out T>,
        process: String
    ): T {
        // The local implementation is created without calling onCreate and is handed to the IPC
        // handler along with the target process name.
        val serviceImplObject = makeInstance(serviceImplClass, false)
        return Proxy.newProxyInstance(
            serviceClass.classLoader,
            arrayOf(serviceClass),
            IPCInvocationHandler(context, serviceClass, serviceImplObject, process)
        ) as T
    }

    fun <T : IService> generatePrototype(serviceImplClass: Class<T>): T = makeInstance(serviceImplClass, true)

    fun <T : IService> generateSingleton(serviceClass: Class<T>, serviceImplClass: Class<out T>): T =
        makeInstance(serviceImplClass, true)

    /**
     * Proxy.newProxyInstance only accepts interfaces, which is why ServiceManager checks
     * isInterface before asking for this proxy.
     */
    fun <T : IService> getDefaultProxy(clazz: Class<T>): T {
        return Proxy.newProxyInstance(
            clazz.classLoader,
            arrayOf(clazz),
            DefaultInvocationHandler(clazz)
        ) as T
    }
}
