/*
 * Holds a process-wide debug hook for the offline service. A caller registers the service and
 * optional fallback settings, and the debug fragment is created by reflection so the debug module
 * can stay an optional dependency. isDebuggable returns true only when both lookups succeed.
 */
package com.tencent.kandian.offline.debug

import androidx.fragment.app.Fragment
import com.tencent.kandian.offline.IOfflineService

object DebugTools {

    /**
     * Resolved by Class.forName at runtime, so renaming or moving that class breaks the lookup
     * without a compile error.
     */
    private const val DEBUG_OFFLINE_SERVICE_FRAGMENT_NAME = "com.tencent.kandian.offline.debug.OfflineDebugFragment"

    private var offlineService: IOfflineService? = null

    var fallbackConfig: FallbackConfig? = null
        private set

    data class FallbackConfig(
        val mockClientVersion: String,
        val local32FallbackJsonFile: String,
        val local64FallbackJsonFile: String,
        val remote32FallbackUrl: String,
        val remote64FallbackUrl: String
    )

    @Throws(DebugOfflineServiceNotFountException::class)
    fun getDebugOfflineService(): IOfflineService {
        return offlineService
            ?: throw DebugOfflineServiceNotFountException("打开 Debug 页面前请确保先调用 setDebugOfflineService")
    }

    fun getDebugOfflineServiceFragment(): Fragment {
        return try {
            // Any failure here, including a missing class or a failed cast, is rethrown as the
            // fragment-not-found exception, which isDebuggable catches.
            Class.forName(DEBUG_OFFLINE_SERVICE_FRAGMENT_NAME).newInstance() as Fragment
        } catch (e: Throwable) {
            throw DebugOfflineServiceFragmentNotFountException("检查是否依赖了 Offline-debug")
        }
    }

    fun isDebuggable(): Boolean {
        return try {
            getDebugOfflineService()
            getDebugOfflineServiceFragment()
            true
        } catch (e: DebugOfflineServiceFragmentNotFountException) {
            false
        } catch (e: DebugOfflineServiceNotFountException) {
            false
        }
    }

    fun setDebugOfflineService(service: IOfflineService,
                               fallbackConfig: FallbackConfig? = null) {
        this.offlineService = service
        // Omitting the second argument clears any fallback config set earlier.
        this.fallbackConfig = fallbackConfig
    }

    fun setFallbackConfig(fallbackConfig: FallbackConfig?) {
        this.fallbackConfig = fallbackConfig
    }

}
