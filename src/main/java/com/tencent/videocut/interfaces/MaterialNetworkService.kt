/*
 * Declares a service whose single entry point preloads materials.
 */
package com.tencent.videocut.interfaces

import com.tencent.router.core.IService

interface MaterialNetworkService : IService {
    fun preLoadMaterials()
}
