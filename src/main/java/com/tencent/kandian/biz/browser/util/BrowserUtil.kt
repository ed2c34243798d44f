/*
 * Builds the strings the in-app browser needs from a URL and the device. It extracts a URL's
 * scheme and its trailing domain labels, and escapes text as a JavaScript string literal. It also
 * assembles the WebView user agent: the default agent plus app, network, WebP, screen-width,
 * status-bar and magic-window segments. getWebViewUserAgent uses getDecoderVersion for its WebP
 * segment and reads the network state and application resources each time it is called.
 */
package com.tencent.kandian.biz.browser.util

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.net.NetworkType
import com.tencent.kandian.base.view.widgets.immersive.ImmersiveUtils
import com.tencent.kandian.log.QLog
import java.util.Locale

object BrowserUtil {
    private const val TAG = "BrowserUtil"
    private const val BUFFER_SIZE = 1024

    private const val NETWORK_TYPE_UNKNOWN = " NetType/UNKNOWN"
    private const val NETWORK_TYPE_WIFI = " NetType/WIFI"
    private const val NETWORK_TYPE_2G = " NetType/2G"
    private const val NETWORK_TYPE_3G = " NetType/3G"

    private const val NETWORK_TYPE_4G = " NetType/4G"
    private const val NETWORK_TYPE_5G = " NetType/5G"
    private const val NETWORK_TYPE_MOBILE = " NetType/Mobile"
    private const val WEBP_DECODER_VERSION_OF_X5 = " WebP/0.3.0"

    /**
     * Picks a four-element array by SDK level: for example, SDK 15 gives [0,1,2,0] and SDK 28
     * gives [0,4,1,0]. Levels below 14 give null.
     */
    fun getDecoderVersion(): IntArray? {
        return when (Build.VERSION.SDK_INT) {
            in 14..15 -> { //android 4.0
                intArrayOf(0, 1, 2, 0)
            }
            16 -> { //android 4.1
                intArrayOf(0, 1, 2, 0)
            }
            17 -> { //android 4.2
                intArrayOf(0, 2, 0, 0)
            }
            18 -> { //android 4.3
                intArrayOf(0, 2, 1, 0)
            }
            19 -> { // android 4.4
                intArrayOf(0, 3, 2, 0)
            }
            else -> {
                if (Build.VERSION.SDK_INT > 19) {
                    intArrayOf(0, 4, 1, 0)
                } else null
            }
        }
    }

    fun getSchemaFromUrl(url: String?): String {
        return url?.indexOf(':')?.let { idx ->
            if (idx > 0) {
                url.substring(0, idx).lowercase(Locale.ROOT)
            } else {
                ""
            }
        } ?: ""
    }

    /**
     * @param level 获取顶级域名，level为1，获取二级域名，level为2，以此类推
     */
    fun getSpecifiedLevelDomain(
        url: String?,
        level: Int
    ): String {
        var s = ""
        if (!TextUtils.isEmpty(url) && level > 0) {
            try {
                val uri = Uri.parse(url)
                if (uri.isHierarchical) {
                    uri.host?.split(".")?.toTypedArray()?.let { arr ->
                        if (arr.isNotEmpty()) {
                            s = arr.slice(
                                IntRange(arr.size - (level + 1), arr.size - 1)
                            ).joinToString(separator = ".", prefix = ".")
                        }
                    }
                }
            } catch (e: Exception) {
                QLog.e(TAG, e)
            }
        }
        QLog.i(TAG, "domain=$s,level=$level")
        return s
    }

    /**
     * 获取顶级域名
     *
     * @return 返回顶级域名
     */
    fun getTopLevelDomainInLowerCase(url: String?): String {
        // Unlike getSchemaFromUrl, this lowercases with the default locale rather than
        // Locale.ROOT.
        return getSpecifiedLevelDomain(url, 1).lowercase(Locale.getDefault())
    }

    fun getWebViewUserAgent(
        defaultUserAgent: String,
        isX5: Boolean
    ): String {
        val netType = NetworkManager.get().getNetworkType()
        val netTypeStr = when (netType) {
            NetworkType.None -> NETWORK_TYPE_UNKNOWN
            NetworkType.Wifi -> NETWORK_TYPE_WIFI
            NetworkType.SecondG -> NETWORK_TYPE_2G
            NetworkType.ThirdG -> NETWORK_TYPE_3G
            NetworkType.ForthG -> NETWORK_TYPE_4G
            NetworkType.FifthG -> NETWORK_TYPE_5G
            NetworkType.Mobile -> NETWORK_TYPE_MOBILE
        }
        val decoderVersion = getDecoderVersion()
        // X5 always gets the fixed WebP/0.3.0 segment. Otherwise the first three decoder numbers
        // are used, so SDK 19 gives " WebP/0.3.2". A null array, below SDK 14, gives an empty
        // segment.
        val webpVersion = if (isX5) WEBP_DECODER_VERSION_OF_X5 else if (decoderVersion != null) String.format(
            " WebP/%d.%d.%d", decoderVersion[0], decoderVersion[1], decoderVersion[2]
        ) else ""
        val screenWidth = KanDianApplication.runtime.appContext.resources.displayMetrics.widthPixels
        val statusBarH = ImmersiveUtils.getStatusBarHeight(KanDianApplication.runtime.appContext)
        var isInMagicWindow = false

        try {
            val configuration = KanDianApplication.runtime.appContext.resources.configuration
            val configStr = configuration.toString()
            // The flag is derived only from text matching on the configuration's toString output.
            // Any throwable is reported and leaves the flag false, so building the agent does not
            // fail here.
            if (configStr.contains("hwMultiwindow-magic") || configStr.contains("hw-magic-windows")) {
                isInMagicWindow = true
            }
            QLog.i(TAG, "config:$configStr,isInMagicWindow:,${if (isInMagicWindow) 1 else 0}")
        } catch (throwable: Throwable) {
            QLog.eWithReport(
                TAG,
                "getUA , $throwable"
            )
        }

        // Every segment except the default agent starts with its own space, so they join in this
        // fixed order: app, NetType, WebP, Pixel, StatusBarHeight, InMagicWin (1 or 0).
        return defaultUserAgent + " KanDian/3.2.6" + netTypeStr + webpVersion + " Pixel/" + screenWidth + " StatusBarHeight/" + statusBarH + " InMagicWin/" + (if (isInMagicWindow) "1" else "0")
    }

    fun toJsString(value: String) =
        StringBuilder(BUFFER_SIZE).apply {
            this.append('"')
            for (ch in value) {
                // The result is wrapped in double quotes. Quote, slash and backslash get a
                // backslash prefix, and tab, backspace, newline and carriage return use their
                // short escapes.
                when (ch) {
                    '"', '/', '\\' -> this.append('\\').append(ch)
                    '\t' -> this.append("\\t")
                    '\b' -> this.append("\\b")
                    '\n' -> this.append("\\n")
                    '\r' -> this.append("\\r")
                    else -> {
                        if (ch.code <= 0x1F) {
                            this.append(String.format("\\u%04x", ch.code))
                        } else {
                            this.append(ch)
                        }
                    }
                }
            }
            this.append('"')
        }.toString()
}
