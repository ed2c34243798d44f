package com.tencent.router.core.autowired

import com.tencent.router.core.IService

/**
 * Extends IService, so implementations also provide onCreate.
 */
interface IAutowiredService : IService {
    /**
     * Autowired the target instance.
     */
    fun autowired(instance: Any)
}
