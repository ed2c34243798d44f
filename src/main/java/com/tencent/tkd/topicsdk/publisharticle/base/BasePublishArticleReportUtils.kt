package com.tencent.tkd.topicsdk.publisharticle.base

import com.tencent.tkd.topicsdk.bean.GlobalPublisherConfig
import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.DispatchManager
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventElement
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventKey
import com.tencent.tkd.topicsdk.framework.eventdispatch.report.ReportEventPage
import com.tencent.tkd.topicsdk.framework.events.UserActionEvent
import org.json.JSONObject

/** Reports of the post pages, sent as user action events for the host. */
object BasePublishArticleReportUtils {

    /** An accepted publish: the publish button with forbidden code 0 and the post. */
    fun reportClickPublishButton(config: GlobalPublisherConfig, articleInfo: PublishArticleInfo, extra: JSONObject) {
        DispatchManager.dispatchEvent(
            UserActionEvent(
                ReportEventKey.EVENT_CLICK, ReportEventPage.PAGE_PUBLISH, ReportEventElement.BUTTON_CONFIRM,
                extra.put(BasePublishArticlePage.KEY_FORBIDDEN_CODE, 0), config, articleInfo
            )
        )
    }

    fun reportSelectTopicPageExposure(extra: JSONObject) {
        DispatchManager.dispatchEvent(UserActionEvent(ReportEventKey.EVENT_EXPOSURE, ReportEventPage.PAGE_ADD_TOPIC, extraInfo = extra))
    }

    /** [enterMode]: 1 a typed "@", 2 the @ button. */
    fun reportAtContactPageExposure(extra: JSONObject, enterMode: Int) {
        DispatchManager.dispatchEvent(
            UserActionEvent(ReportEventKey.EVENT_EXPOSURE, ReportEventPage.PAGE_AT_CONTRACT, extraInfo = extra.put("enter_mode", enterMode))
        )
    }

    /** Tags the extra of an inserted object with the page's content type. */
    fun putCommentExtraInfo(extra: JSONObject, contentType: Int) {
        extra.put(BasePublishArticlePage.KEY_CONTENT_TYPE, contentType)
    }
}
