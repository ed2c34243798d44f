/*
 * Builds report events for the post pages and sends them through DispatchManager, where observers
 * added with TopicSDK.addBaseReportListener receive them. Each function writes its keys into the
 * caller's JSONObject with put, which changes that object itself, so an extra reused across calls
 * carries earlier keys such as topic_rowkey or community_id into later events.
 */
package com.tencent.tkd.topicsdk.adapter.utils

import com.tencent.tkd.topicsdk.bean.CommunityInfo
import com.tencent.tkd.topicsdk.bean.LocationInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.LocationChangeEvent
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import org.json.JSONObject

/** Reports of the post pages' place and topic-protocol steps. */
object QQPublishArticleReportUtils {

    /** A place was set ([added]) or cleared. */
    fun reportLocationChanged(added: Boolean, locationInfo: LocationInfo?, extra: JSONObject) {
        // The action follows only the added flag, not whether locationInfo is null.
        val action = if (added) LocationChangeEvent.ADD_LOCATION else LocationChangeEvent.REMOVE_LOCATION
        DispatchManager.dispatchEvent(LocationChangeEvent(locationInfo, extra.put("input_action", action)))
    }

    fun reportBounceTopicSignDialogExposure(rowkey: String, extra: JSONObject) {
        DispatchManager.dispatchEvent(
            UserActionEvent(ReportEventKey.EVENT_EXPOSURE, ReportEventPage.PAGE_SIGN_PROTOCOL_DIALOG, extraInfo = extra.put("topic_rowkey", rowkey))
        )
    }

    /** [sign]: the user chose to sign (confirm) rather than skip (cancel). */
    fun reportBounceTopicSignDialogClick(rowkey: String, sign: Boolean, extra: JSONObject) {
        DispatchManager.dispatchEvent(
            UserActionEvent(
                ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_SIGN_PROTOCOL_DIALOG,
                if (sign) ReportEventElement.BUTTON_CONFIRM else ReportEventElement.BUTTON_CANCEL,
                extra.put("topic_rowkey", rowkey)
            )
        )
    }

    /** A community was picked (confirm) or dropped (cancel) on the community list. */
    fun reportKDCommunityPageClick(communityInfo: CommunityInfo?, element: ReportEventElement, extra: JSONObject) {
        // A null community is reported with an empty id and name, and the event carries no page.
        extra.put("community_id", communityInfo?.communityId ?: "").put("community_name", communityInfo?.title ?: "")
        DispatchManager.dispatchEvent(UserActionEvent(ReportEventKey.EVENT_CLICK, null, element, extra))
    }
}
