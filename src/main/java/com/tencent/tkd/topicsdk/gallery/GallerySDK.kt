/*
 * Process-wide singleton holding the configuration from the first initial call; later calls are
 * ignored.
 */
package com.tencent.tkd.topicsdk.gallery

import java.util.concurrent.atomic.AtomicBoolean

class GallerySDK private constructor() {

    private val hasInited = AtomicBoolean(false)

    private lateinit var mSdkConfig: GallerySDKConfig

    /**
     * Throws UninitializedPropertyAccessException if read before initial has run.
     */
    val sdkConfig: GallerySDKConfig
        get() = mSdkConfig

    fun initial(config: GallerySDKConfig) {
        // Atomic getAndSet lets only the first call through.
        if (hasInited.getAndSet(true)) {
            println("GallerySDK::initial 不允许重复调用")
            return
        }
        this.mSdkConfig = config
    }

    companion object {
        private val sInstance = GallerySDK()

        @JvmStatic
        fun instance(): GallerySDK {
            return sInstance
        }
    }
}
