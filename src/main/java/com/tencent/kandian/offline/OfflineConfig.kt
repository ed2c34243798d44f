/*
 * Holds the offline module's settings: context, logger, downloader and HTTP engine come through
 * the constructor, the rest are mutable properties with defaults.
 */
package com.tencent.kandian.offline

import android.content.Context
import com.tencent.kandian.offline.log.ILogger
import com.tencent.kandian.offline.net.IDownloader
import com.tencent.kandian.offline.net.IHttpEngine

data class OfflineConfig(
    val context: Context,
    var logger: ILogger,
    var downloader: IDownloader,
    var httpEngine: IHttpEngine
) {
    /**
     * Being declared in the body, these properties are left out of the generated equals, hashCode,
     * toString and copy.
     */
    var offlineRequestHost: String? = null
    var uinFetcher: (() -> String)? = null
    var offlineRootPath = ""
    var offlineTempPath = ""
    var clientVersion: String = "0"
    var limitFrequencyEnabled = false
}
