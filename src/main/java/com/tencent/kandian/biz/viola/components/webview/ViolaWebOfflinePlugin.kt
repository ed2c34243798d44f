package com.tencent.kandian.biz.viola.components.webview

import android.net.Uri
import android.webkit.MimeTypeMap
import com.tencent.kandian.base.offline.ViolaOfflineUtil
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import java.io.File
import java.io.FileInputStream

/**
 * Serves a web page's request from its offline package: a url carrying the package id `_bid` is answered with the
 * file of the same path inside that package, when the package holds it.
 */
object ViolaWebOfflinePlugin {

    fun getOfflineResource(url: String): WebResourceResponse? {
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return null
        val bid = uri.getQueryParameter("_bid") ?: return null
        val file = File(ViolaOfflineUtil.getJsFilePathByBidAndUrl(bid, url) ?: return null)
        if (!file.isFile) return null
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension) ?: "text/html"
        return WebResourceResponse(mimeType, "utf-8", FileInputStream(file))
    }
}
