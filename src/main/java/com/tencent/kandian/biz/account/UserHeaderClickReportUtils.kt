/*
 * Turns a head click's data into a map of string parameters, converting numbers with toString, and
 * sends them as a single "kd_click_head" report event.
 */
package com.tencent.kandian.biz.account

import com.tencent.kandian.base.report.ReportTask

object UserHeaderClickReportUtils {

    /** 用户头像点击事件上报 */
    fun clickUserHeaderReport(data: UserHeaderReportData) {
        // The keys here are the event's parameter names, and every entry is filled on every call.
        val params = HashMap<String, String>()
        params["topuin"] = data.topuin
        params["rowkey"] = data.rowkey
        params["user_level"] = data.userLevel.toString()
        params["channel_id"] = data.channelId.toString()
        params["community_id"] = data.communityId.toString()
        params["community_feeds_tab"] = data.communityFeedsTab.toString()
        params["content_type"] = data.contentType.toString()
        params["scene_type"] = data.sceneType.toString()
        ReportTask("kd_click_head").addParams(params).report()
    }
}
