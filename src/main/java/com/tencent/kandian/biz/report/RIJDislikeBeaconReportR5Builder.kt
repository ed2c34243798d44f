/*
 * Collects dislike feedback fields into one JSON object through chained setters, each of which
 * returns the same builder. Setting a key twice keeps only the last value.
 */
package com.tencent.kandian.biz.report

import org.json.JSONObject

class RIJDislikeBeaconReportR5Builder {
    private val r5 = JSONObject()

    fun addChannelID(channelID: Int): RIJDislikeBeaconReportR5Builder {
        r5.put("channel_id", channelID)
        return this
    }

    fun addFeedBackTagId(feedBackTagID: Long): RIJDislikeBeaconReportR5Builder {
        r5.put("feedback_tag_id", feedBackTagID)
        return this
    }

    fun addFeedBackTagName(feedBackTagName: String): RIJDislikeBeaconReportR5Builder {
        r5.put("feedback_name", feedBackTagName)
        return this
    }

    fun addFeedBackType(feedbackType: Int): RIJDislikeBeaconReportR5Builder {
        r5.put("feedback_type", feedbackType)
        return this
    }

    fun addRowKey(rowKey: String): RIJDislikeBeaconReportR5Builder {
        r5.put("rowkey", rowKey)
        return this
    }

    /**
     * Returns the internal object itself, so setter calls made after build still change it.
     */
    fun build(): JSONObject {
        return r5
    }
}
