/*
 * Declares a service contract whose generateUniqueId call returns a Long identifier each time.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface UniqueIdService : IService {
    fun generateUniqueId(): Long
}
