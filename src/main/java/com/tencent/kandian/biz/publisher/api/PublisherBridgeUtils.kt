/*
 * Static helpers for the publisher: turn entrance codes into scenes, tidy log strings, read file
 * extensions, format file sizes, replace emoji matches with emotion text, and read callback and
 * scene values from a JSON extra string. Apart from constants, no state is shared between calls.
 * The emoji step needs the rich-text bridge and the topic SDK to be set up before it is called.
 */
package com.tencent.kandian.biz.publisher.api

import android.text.TextUtils
import com.tencent.kandian.biz.publisher.topicSdkImpl.EmoJiEmotionImpl
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.weibo.RichTextBridge
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONException
import org.json.JSONObject

object PublisherBridgeUtils {
    private const val TAG = "[PUBLISHER]|PublisherBridgeUtils"
    private const val URL_PREFIX = "https://images.example/public_images/"

    /**
     * Entrance codes line up with PublisherEntranceScene ordinals, so getPublishSceneFromType(1)
     * gives MAIN_TL and 6 gives DRAFT_BOX.
     */
    const val FROM_MAIN_TL = 1
    const val FROM_TOPIC_DETAIL = 2
    const val FROM_COMMUNITY_DETAIL = 3
    const val FROM_COIN = 4
    const val FROM_SCHEMA = 5
    const val FROM_DRAFT_BOX = 6

    fun forceEnableInDebugMode(): Boolean {
        LocalConfig.getBoolean("sp_key_publisher_debug_mode", false)
        return false
    }

    fun forceTAVInDebugMode(): Boolean {
        LocalConfig.getBoolean("sp_key_enable_tav_engine", true)
        return false
    }

    // The scene is looked up by its ordinal.
    fun getPublishSceneFromType(from: Int): PublisherEntranceScene {
        // A code outside 0 to 8, such as 9 or -1, throws ArrayIndexOutOfBoundsException.
        return PublisherEntranceScene.values()[from]
    }

    /**
     * Unescapes slashes and strips the image host prefix from a log string.
     */
    @JvmStatic
    fun replaceUrlInLog(str: String?): String? {
        return if (!TextUtils.isEmpty(str)) {
            // Unescaping first lets an escaped URL such as https:\/\/images... match the prefix.
            // The prefix is used as a regex, so its dots match any character.
            str?.replace("\\/", "/")?.replace(URL_PREFIX.toRegex(), "")
        } else {
            str
        }
    }

    fun getFileFormat(localPath: String?): String {
        if (localPath.isNullOrEmpty()) {
            return ""
        }
        val endPos = localPath.lastIndexOf(".")
        // Requires a dot that is not the last character: "a.MP4" gives "mp4", while "a." and "abc"
        // give an empty string.
        return if (endPos in 0 until localPath.length - 1) {
            localPath.substring(endPos + 1).lowercase(Locale.getDefault())
        } else {
            ""
        }
    }

    fun getFileSizeStr(fileSize: Long): String {
        // Uses 1024-based steps and one decimal place in the default locale: 500 gives "500B" and
        // 1536 gives "1.5KB", which is "1,5KB" where the locale uses a decimal comma.
        return if (fileSize < 1024) {
            "${fileSize}B"
        } else if (fileSize < 1024 * 1024) {
            String.format(Locale.getDefault(), "%.1f", fileSize / 1024F) + "KB"
        } else if (fileSize < 1024 * 1024 * 1024) {
            String.format(Locale.getDefault(), "%.1f", fileSize / 1024F / 1024F) + "MB"
        } else {
            String.format(Locale.getDefault(), "%.1f", fileSize / 1024F / 1024F / 1024F) + "GB"
        }
    }

    fun getEncodeContent(content: String): String {
        if (content.isEmpty()) {
            return ""
        }
        var returnContent = content

        // Each distinct match is kept only once, so the replace loop runs once per token.
        val emoJiPattern = Pattern.compile(RichTextBridge.instance().emoJiBridge.emoJiMatchPattern)

        val allMatchStr: MutableList<String> = ArrayList()
        val matcher = emoJiPattern.matcher(content)
        while (matcher.find()) {
            if (!allMatchStr.contains(matcher.group())) {
                allMatchStr.add(matcher.group())
            }
        }
        if (allMatchStr.isEmpty()) {
            return returnContent
        }
        // The cast throws ClassCastException unless the SDK's emoJiEmotion is an EmoJiEmotionImpl.
        // Tokens that are not in the map stay unchanged.
        val emotionMap = (TopicSDK.instance().topicSDKConfig.emoJiEmotion as EmoJiEmotionImpl).emotionMap
        for (emoji in allMatchStr) {
            emotionMap[emoji]?.let {
                // String.replace is literal and swaps every occurrence of the token.
                returnContent = returnContent.replace(emoji, it)
            }
        }
        return returnContent
    }

    fun getCallbackIdInExtra(jsonStr: String, defaultVal: String = ""): String {
        var result = defaultVal
        try {
            val json = JSONObject(jsonStr)
            // optString gives an empty string when key_callback is absent, so defaultVal is kept.
            // Invalid JSON is logged and also returns defaultVal.
            val str = json.optString("key_callback")
            if (str.isNotEmpty()) {
                result = str
            }
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG, "no callback data",
                "com/tencent/kandian/biz/publisher/api/PublisherBridgeUtils", "getCallbackIdInExtra", "138"
            )
        }
        return result
    }

    fun getFromSceneInExtra(jsonStr: String): Int {
        try {
            val json = JSONObject(jsonStr)
            // A missing or non-numeric key_from gives 0, which getPublishSceneFromType maps to
            // DEBUG. Only a JSON parse failure falls back to FROM_MAIN_TL.
            return json.optInt("key_from")
        } catch (e: JSONException) {
            QLog.eWithReport(
                TAG, "no from data",
                "com/tencent/kandian/biz/publisher/api/PublisherBridgeUtils", "getFromSceneInExtra", "122"
            )
        }
        return FROM_MAIN_TL
    }
}
