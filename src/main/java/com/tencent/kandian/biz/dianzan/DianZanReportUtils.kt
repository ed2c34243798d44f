/*
 * Flattens a DianZanReportData into a String map and sends it as a ReportTask event. A click is
 * reported as "kd_click_like" and an exposure as "kd_expo_like". Each call builds a fresh HashMap,
 * turns every numeric field into text with toString, and passes the map to addParams before report
 * is called. Any field left at its default is therefore still sent, for example cornerMark as
 * "-1".
 */
package com.tencent.kandian.biz.dianzan

import com.tencent.kandian.base.report.ReportTask

import java.util.HashMap

object DianZanReportUtils {

    /**
     * The click report sends every field of the data, including sourceFrom and likeType.
     */
    fun dianZanCLickReport(data: DianZanReportData)
    {
        val actionData = HashMap<String, String>()
        actionData["topuin"] = data.topuin
        actionData["rowkey"] = data.rowkey
        // channelId is a Long, so a large value such as 4294967296 is sent in full as
        // "4294967296".
        actionData["channel_id"] = data.channelId.toString()
        actionData["page_type"] = data.pageType.toString()
        actionData["scene_type"] = data.sceneType.toString()
        actionData["button_status"] = data.buttonStatus.toString()
        actionData["content_type"] = data.contentType.toString()
        actionData["video_report_info"] = data.videoReportInfo.toString()
        actionData["feeds_type"] = data.feedsType.toString()
        actionData["corner_mark"] = data.cornerMark.toString()
        actionData["content_source_from"] = data.contentSource.toString()
        actionData["community_id"] = data.communityId.toString()
        actionData["reddot_status"] = data.redDotStatus.toString()
        actionData["channel_icon"] = data.channelIcon.toString()
        actionData["source_from "] = data.sourceFrom.toString()
        actionData["like_type"] = data.likeType.toString()

        ReportTask("kd_click_like").addParams(actionData).report()
    }

    /**
     * The exposure report uses the same keys as the click report except that sourceFrom and
     * likeType are left out. Those two values are never sent for an exposure.
     */
    fun dianZanExposeReport(data: DianZanReportData)
    {
        val actionData = HashMap<String, String>()
        actionData["topuin"] = data.topuin
        actionData["rowkey"] = data.rowkey
        actionData["channel_id"] = data.channelId.toString()
        actionData["page_type"] = data.pageType.toString()
        actionData["scene_type"] = data.sceneType.toString()
        actionData["button_status"] = data.buttonStatus.toString()
        actionData["content_type"] = data.contentType.toString()
        actionData["video_report_info"] = data.videoReportInfo.toString()
        actionData["feeds_type"] = data.feedsType.toString()
        actionData["corner_mark"] = data.cornerMark.toString()
        actionData["content_source_from"] = data.contentSource.toString()
        actionData["community_id"] = data.communityId.toString()
        actionData["reddot_status"] = data.redDotStatus.toString()
        actionData["channel_icon"] = data.channelIcon.toString()

        ReportTask("kd_expo_like").addParams(actionData).report()
    }
}
