/*
 * Binder-provider contract: takes a pool, and reads its process from the class annotation, or ""
 * without one.
 */
package com.tencent.router.core.service.ipc

interface IBinderProvider {
    fun attach(pool: IBinderPool)

    fun getProcess(): String {
        return javaClass.getAnnotation(com.tencent.router.annotation.BinderProviderInfo::class.java)?.process ?: ""
    }
}
