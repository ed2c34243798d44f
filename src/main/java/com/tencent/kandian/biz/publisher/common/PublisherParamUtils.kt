package com.tencent.kandian.biz.publisher.common

import android.os.Bundle
import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import org.json.JSONObject

/**
 * Turns the extra that callers of PublisherBridge fill (scene, draft key, mini community) into the
 * arguments of the publisher's pages: a GlobalPublisherConfig in a Bundle. theme 2 is the TAV publisher.
 */
object PublisherParamUtils {

    fun getPublishGraphicInnerBundle(theme: Int, extra: JSONObject?): Bundle =
        getInnerBundle(theme, extra) { enableSaveDraft = true }

    fun getPublishVideoInnerBundle(theme: Int, extra: JSONObject?): Bundle = getInnerBundle(theme, extra) {}

    private fun getInnerBundle(theme: Int, extra: JSONObject?, setup: GlobalPublisherConfig.() -> Unit): Bundle {
        val config = GlobalPublisherConfig().apply {
            publisherTheme = theme
            setup()
            if (extra != null) {
                scene = extra.optString("scene")
                if (extra.has("draftInfoKey")) {
                    draftInfoKey = extra.optLong("draftInfoKey")
                    enableRestoreDraft = true
                }
                if (extra.has("ownerID")) {
                    communityInfo = CommunityInfo().apply {
                        communityId = extra.optString("ownerID")
                        title = extra.optString("ownerName")
                    }
                }
            }
        }
        return Bundle().also { GlobalPublisherConfig.putGlobalConfig(it, config) }
    }
}
