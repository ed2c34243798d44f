package com.tencent.kandian.biz.viola.utils

import android.util.Base64
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONObject

object ViolaBizUtils {
    /**
     * Decodes a Viola page address passed in base64 (URL-safe or plain). An empty string comes
     * back when the value is missing or not base64.
     */
    fun tryGetViolaUrlFromBase64(base64Url: String?): String {
        if (base64Url.isNullOrEmpty()) return ""
        return try {
            String(Base64.decode(base64Url.replace('+', '-').replace('/', '_'), Base64.URL_SAFE or Base64.NO_WRAP))
        } catch (e: IllegalArgumentException) {
            ""
        }
    }

    /**
     * The article a Viola page hands to native code (the keys of the app's article links: `rowKey`, `articleID`,
     * `title`, `articleContentUrl`, `firstPagePicUrl`, `channelID`, `subscribeID`, `subscribeName`); a missing key
     * keeps the field's default.
     */
    fun createArticleInfo(json: JSONObject): AbsBaseArticleInfo = AbsBaseArticleInfo().apply {
        innerUniqueID = json.optString("rowKey")
        mArticleID = json.optLong("articleID")
        mTitle = json.optString("title")
        mArticleContentUrl = json.optString("articleContentUrl")
        mFirstPagePicUrl = json.optString("firstPagePicUrl")
        mChannelID = json.optInt("channelID")
        mSubscribeID = json.optString("subscribeID")
        mSubscribeName = json.optString("subscribeName")
    }
}
