package com.tencent.tkd.topicsdk.framework.events

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import org.json.JSONObject

/** A user's exposure or click on a publisher page, for the host's reports. */
class UserActionEvent(
    var eventKey: ReportEventKey? = null,
    var pageId: ReportEventPage? = null,
    var element: ReportEventElement = ReportEventElement.ELEMENT_INVALID,
    var extraInfo: JSONObject? = null,
    var globalPublisherConfig: GlobalPublisherConfig? = null,
    var publishArticleInfo: PublishArticleInfo? = null
) : IEvent
