/*
 * Builds a JDK dynamic proxy for a TransferApi interface, and each proxy gets its own
 * ApiServiceInvocationHandler and so its own method cache.
 */
package com.tencent.videocut.base.network.transfer.proxy

import com.tencent.logger.Logger
import com.tencent.videocut.base.network.interfaces.TransferApi
import java.lang.reflect.Proxy

class ApiServiceProxy {
    private val TAG = "ApiServiceProxy"
    fun <T : TransferApi> create(service: Class<T>): T {
        // Proxy.newProxyInstance accepts only interfaces, so passing a class fails here, before
        // any proxy is created.
        require(service.isInterface) { "API Service:[" + service.simpleName + "] must be interfaces!" }
        Logger.d(TAG, "Get proxy of [" + service.simpleName + "]!")
        return Proxy.newProxyInstance(
            service.classLoader,
            arrayOf<Class<*>>(service),
            ApiServiceInvocationHandler()
        ) as T
    }
}
