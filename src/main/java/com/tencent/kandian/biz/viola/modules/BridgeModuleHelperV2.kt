package com.tencent.kandian.biz.viola.modules

import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.kd.cache.RIJCommonEmotionCache
import org.json.JSONArray
import org.json.JSONObject

/** The app's KD emotions for a page's comment box. */
object BridgeModuleHelperV2 {

    /** One entry per emotion group: its id and tab icon, and its emotions' id, picture url and text. */
    fun getCommentEmotionData(): JSONArray = JSONArray().apply {
        for (cache in RIJEmotionCacheManager.getAllCache()) {
            put(JSONObject().apply {
                put("id", (cache as? RIJCommonEmotionCache)?.groupId.orEmpty())
                put("icon", (cache as? RIJCommonEmotionCache)?.tabIconUrl.orEmpty())
                put("emotions", JSONArray().apply {
                    cache.getEmotionList().forEach {
                        put(JSONObject().put("id", it.id).put("url", it.url).put("desc", it.desc))
                    }
                })
            })
        }
    }
}
