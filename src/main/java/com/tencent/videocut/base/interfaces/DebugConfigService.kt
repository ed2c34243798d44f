/*
 * Declares a router service that stores and reads boolean debug flags by key.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface DebugConfigService: IService {

    fun setConfig(key: String, value: Boolean)

    fun getConfig(key: String): Boolean

}
