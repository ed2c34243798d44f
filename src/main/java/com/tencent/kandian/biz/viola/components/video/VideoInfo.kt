package com.tencent.kandian.biz.viola.components.video

import org.json.JSONObject

/**
 * The video a Viola page plays (its "video_info"), and the app's most recently played video (shortcuts). Keys of the
 * page's JSON are the field names; missing keys keep the defaults.
 */
class VideoInfo() {
    @JvmField var rowkey: String = ""
    @JvmField var vid: String = ""
    @JvmField var videoUrl: String = ""
    @JvmField var busiType: Int = 0
    @JvmField var duration: Long = 0
    @JvmField var width: Int = 0
    @JvmField var height: Int = 0
    @JvmField var fromType: Int = 0
    @JvmField var isAd: Boolean = false
    @JvmField var dtExtraParams: Map<String, Any> = emptyMap()

    constructor(json: JSONObject) : this() {
        rowkey = json.optString("rowkey")
        vid = json.optString("vid")
        videoUrl = json.optString("videoUrl")
        busiType = json.optInt("busiType")
        duration = json.optLong("duration")
        width = json.optInt("width")
        height = json.optInt("height")
        fromType = json.optInt("fromType")
        isAd = json.optBoolean("isAd")
        dtExtraParams = json.optJSONObject("dtExtraParams")?.let { extra ->
            extra.keys().asSequence().associateWith { extra.get(it) }
        } ?: emptyMap()
    }
}
