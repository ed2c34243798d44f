/*
 * Asks Router for the MaterialDownloadService each time the lambda is invoked.
 */
package com.tencent.videocut.resource

import com.tencent.router.core.Router
import com.tencent.videocut.interfaces.MaterialDownloadService

val DownloadServiceProvider = {
    Router.getService(MaterialDownloadService::class.java)
}
