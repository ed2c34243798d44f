/*
 * Turns a FollowReportData into string parameters and reports it as either a follow click or a
 * follow exposure event. Both methods fill the same keys, sending rowkey under both
 * first_video_rowkey and rowkey. They differ only in the event name and in whether clickType goes
 * under click_type or button_type.
 */
package com.tencent.kandian.biz.follow

import com.tencent.kandian.base.report.ReportTask

object FollowReportUtils {

    /**
     * 关注点击事件上报
     */
    fun reportFollowClick(data: FollowReportData) {
        val params = HashMap<String, String>()
        params["topuin"] = data.topuin
        params["channel_id"] = data.channelId.toString()
        params["first_video_rowkey"] = data.rowkey
        params["scene_type"] = data.scene.toString()
        params["rowkey"] = data.rowkey
        params["content_type"] = data.contentType.toString()
        // A null videoType is sent as the text "null", since toString on a nullable Int yields
        // that.
        params["video_report_info"] = data.videoType.toString()
        // algorithm_id is added only when aId is non-null.
        data.aId?.run {
            params["algorithm_id"] = this
        }
        params["click_type"] = data.clickType.toString()
        ReportTask("kd_click_follow").addParams(params).report()
    }

    /**
     * 关注组件暴露上报
     */
    fun reportFollowExpose(data: FollowReportData) {
        val params = HashMap<String, String>()
        params["topuin"] = data.topuin
        params["channel_id"] = data.channelId.toString()
        params["first_video_rowkey"] = data.rowkey
        params["scene_type"] = data.scene.toString()
        params["rowkey"] = data.rowkey
        params["content_type"] = data.contentType.toString()
        params["video_report_info"] = data.videoType.toString()
        data.aId?.run {
            params["algorithm_id"] = this
        }
        // The exposure event reuses clickType but reports it under button_type.
        params["button_type"] = data.clickType.toString()
        ReportTask("kd_expo_follow").addParams(params).report()
    }

}
