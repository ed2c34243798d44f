/*
 * Reports topic and @-mention insertions from rich-text edit events, choosing the report by the
 * edited object's type and ignoring all other types.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl.listener

import com.tencent.kandian.biz.publisher.common.PublisherParamTransferUtils
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEventObserver
import com.tencent.tkd.topicsdk.framework.events.RichEditTextEvent
import com.tencent.tkd.weibo.bean.EditObject

/**
 * 话题、@ 相关上报监听
 */
class RichEditTextEventListener : IEventObserver<RichEditTextEvent> {
    override fun onEvent(event: RichEditTextEvent) {
        // Only action 1 goes on; any other value returns before the content type is read.
        if (event.action != 1) return
        val contentType = PublisherParamTransferUtils.getContentTypeFromExtra(event.extra)
        if (event.objectType == EditObject.EditObjectType.TYPE_AT) {
            // With a null extra, wording falls back to an empty string and at_type to 0.
            PublisherReportUtils.reportInsertAtStatus(
                contentType,
                event.extra?.optString("wording") ?: "",
                event.extra?.optInt("at_type") ?: 0
            )
        } else if (event.objectType == EditObject.EditObjectType.TYPE_NORMAL_TOPIC || event.objectType == EditObject.EditObjectType.TYPE_BOUNCE_TOPIC) {
            // Normal and bounce topics share one report, which also carries the object id and a
            // from_mode that defaults to 0.
            PublisherReportUtils.reportInsertTopicStatus(
                contentType,
                event.extra?.optString("wording") ?: "",
                event.objectId,
                event.extra?.optInt("from_mode") ?: 0
            )
        }
    }
}
