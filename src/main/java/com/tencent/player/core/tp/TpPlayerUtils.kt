/*
 * Turns a WsVideoInfo and proxy enum values into the Int codes and ids used by the TP download
 * layer.
 */
package com.tencent.player.core.tp

import com.tencent.player.WsVideoInfo
import com.tencent.videocut.utils.MD5Utils

object TpPlayerUtils {

    private const val MP4_SUFFIX = ".mp4"

    fun chooseTPDLType(videoInfo: WsVideoInfo): Int {
        // This is a substring check, so ".mp4" anywhere in the URL, even in a query string, gives
        // 1.
        return if (videoInfo.url.contains(MP4_SUFFIX))
            1
        else
            0
    }

    fun getFileId(videoInfo: WsVideoInfo): String {
        // An empty or null fileID falls back to the URL's MD5, then to "" if that is null.
        return if (videoInfo.fileID.isNullOrEmpty()) MD5Utils.urlToMd5(videoInfo.url) ?: "" else videoInfo.fileID
    }

    /**
     * Values 1 to 11 pass through unchanged, and all others, 0 and negatives included, become 0.
     */
    fun toTPDownloadProxyEnum(tpProxyEnum: Int): Int {
        return when (tpProxyEnum) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 6
            7 -> 7
            8 -> 8
            9 -> 9
            10 -> 10
            11 -> 11
            else -> 0
        }
    }
}
