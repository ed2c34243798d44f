/*
 * Records one service registration: interface, implementation class, multi-process support,
 * hosting process name and lifetime mode, SINGLETON by default.
 */
package com.tencent.router.core.service

import com.tencent.router.annotation.Service
import com.tencent.router.core.IService

data class ServiceInfo<T : IService>(
    val serviceClass: Class<T>,
    val serviceImplClass: Class<out T>,
    val isSupportMultiProcess: Boolean,
    val process: String,
    val mode: Service.Mode = Service.Mode.SINGLETON
)
