/*
 * Collects feed-report fields under fixed snake_case keys into one JSONObject through chained add
 * calls, each returning the same builder, and build hands that object back for the caller to
 * serialize into the r5 field.
 */
package com.tencent.kandian.biz.report

import org.json.JSONObject

class RIJFeedsReportR5Builder {

    /**
     * Every add call writes into this one instance, and build returns it directly, so adding after
     * build still changes the returned object.
     */
    private val r5: JSONObject = JSONObject()

    fun addFeedsType(feedsType: Int): RIJFeedsReportR5Builder {
        r5.put("feeds_type", feedsType)
        return this
    }

    fun addEntryPath(entryPath: Int): RIJFeedsReportR5Builder {
        r5.put("entry_path", entryPath)
        return this
    }

    /**
     * With org.json, putting a null value removes the key instead of storing null, so a null
     * rowKey leaves rowkey out.
     */
    fun addRowKey(rowKey: String?): RIJFeedsReportR5Builder {
        r5.put("rowkey", rowKey)
        return this
    }

    fun addCardPos(cardPos: Int): RIJFeedsReportR5Builder {
        r5.put("card_pos", cardPos)
        return this
    }

    fun addAlgorithmId(algorithmId: Long): RIJFeedsReportR5Builder {
        r5.put("algorithm_id", algorithmId)
        return this
    }

    fun addChannelID(channelID: Long): RIJFeedsReportR5Builder {
        r5.put("channel_id", channelID)
        return this
    }

    fun addBehaviorType(behaviorType: Int): RIJFeedsReportR5Builder {
        r5.put("behavior_type", behaviorType)
        return this
    }

    fun build(): JSONObject = r5
}
