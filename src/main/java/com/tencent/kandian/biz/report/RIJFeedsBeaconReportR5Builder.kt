/*
 * Collects feed report fields into one JSON object through chained setters. Each setter puts a
 * single key and returns the same builder, so callers set only the fields they need, in any order.
 * A key set twice keeps its last value, and build returns the live object rather than a copy.
 */
package com.tencent.kandian.biz.report

import org.json.JSONObject

class RIJFeedsBeaconReportR5Builder {
    private val r5 = JSONObject()

    fun addAlgorithmId(algorithmId: Long): RIJFeedsBeaconReportR5Builder {
        r5.put("algorithm_id", algorithmId)
        return this
    }

    fun addBehaviorType(behaviorType: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("behavior_type", behaviorType)
        return this
    }

    fun addCardType(cardType: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("card_type", cardType)
        return this
    }

    fun addChannelID(channelID: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("channel_id", channelID)
        return this
    }

    fun addContentType(contentType: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("content_type", contentType)
        return this
    }

    fun addContentUrl(contentUrl: String): RIJFeedsBeaconReportR5Builder {
        // The content URL is stored under the plain key "url".
        r5.put("url", contentUrl)
        return this
    }

    fun addCornerMark(cornerMark: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("corner_mark", cornerMark)
        return this
    }

    fun addFrameNum(frameNum: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("frame_num", frameNum)
        return this
    }

    /**
     * The argument is stored under "keep_up" whatever its parameter is called.
     */
    fun addKeepUp(toPUin: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("keep_up", toPUin)
        return this
    }

    fun addLayoutType(layoutType: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("layout_type", layoutType)
        return this
    }

    fun addLbsInfo(lbsInfo: String): RIJFeedsBeaconReportR5Builder {
        r5.put("lbs_info", lbsInfo)
        return this
    }

    /**
     * Stored as "tab_id"; the key carries no "main" prefix.
     */
    fun addMainTabId(tabId: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("tab_id", tabId)
        return this
    }

    fun addRefreshWay(refreshWay: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("refresh_way", refreshWay)
        return this
    }

    fun addRowKey(rowKey: String): RIJFeedsBeaconReportR5Builder {
        r5.put("rowkey", rowKey)
        return this
    }

    /**
     * "topuin" here and "touin" below are separate keys, so setting one leaves the other absent.
     */
    fun addToPUin(toPUin: String): RIJFeedsBeaconReportR5Builder {
        r5.put("topuin", toPUin)
        return this
    }

    fun addToUin(toUin: String): RIJFeedsBeaconReportR5Builder {
        r5.put("touin", toUin)
        return this
    }

    fun addType(type: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("type", type)
        return this
    }

    /**
     * The key is "userlevel", with no underscore, unlike most keys here.
     */
    fun addUserLevel(userLevel: Int): RIJFeedsBeaconReportR5Builder {
        r5.put("userlevel", userLevel)
        return this
    }

    fun addVideoReportInfo(videoReportInfo: String): RIJFeedsBeaconReportR5Builder {
        r5.put("video_report_info", videoReportInfo)
        return this
    }

    /**
     * Returns the same object on every call, so setters used after build alter JSON that has
     * already been handed out.
     */
    fun build(): JSONObject {
        return r5
    }
}
