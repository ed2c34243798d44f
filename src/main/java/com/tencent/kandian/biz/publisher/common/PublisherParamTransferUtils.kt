/*
 * Converts raw publisher parameters (a JSON extra, a scene string and a theme number) into
 * publisher enums; the functions are independent and keep no state.
 */
package com.tencent.kandian.biz.publisher.common

import com.tencent.kandian.biz.publisher.api.PublisherBridgeUtils
import com.tencent.kandian.biz.publisher.api.PublisherContentType
import com.tencent.kandian.biz.publisher.api.PublisherEntranceScene
import com.tencent.kandian.biz.publisher.api.PublisherTheme

import org.json.JSONObject

object PublisherParamTransferUtils {

    fun getContentTypeFromExtra(extra: JSONObject?): PublisherContentType {
        // A null extra gives null, and a missing or non-numeric content_type gives 0, so both fall
        // to video.
        val contentTypeInExtra = extra?.optInt("content_type")
        return when (contentTypeInExtra) {
            // content type 1 means graphic content, everything else is video
            1 -> PublisherContentType.PUBLISH_GRAPHIC
            else -> PublisherContentType.PUBLISH_VIDEO
        }
    }

    fun getEntranceSceneFromExtra(str: String): PublisherEntranceScene {
        // Both steps, reading the scene from the string and mapping it to an enum, are delegated
        // to PublisherBridgeUtils.
        return PublisherBridgeUtils.getPublishSceneFromType(
            PublisherBridgeUtils.getFromSceneInExtra(str)
        )
    }

    fun getPublisherTypeFromTheme(theme: Int): PublisherTheme {
        // theme 2 selects the TAV publisher
        if (theme == 2) {
            return PublisherTheme.TAV
        }
        // Every other value, including 0 or negatives, maps to CUSTOM.
        return PublisherTheme.CUSTOM
    }
}
