package com.tencent.tavcut

import com.tencent.tav.publisher.helper.ILoadAssetListener
import com.tencent.tav.publisher.helper.TavLoadAssetHelper

/**
 * The listener of a light asset download: start, progress, the saved path, or the error code.
 */
typealias LightDownloadListener = ILoadAssetListener

/**
 * Downloads the light SDK's assets and libraries (once; later calls report the installed path).
 */
object LightAssetDownloader {
    fun downloadLightAsset(listener: LightDownloadListener) {
        TavLoadAssetHelper.prepareLightDynamicSo(listener)
    }
}
