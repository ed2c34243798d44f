package com.tencent.tkd.topicsdk.adapter.publishResult

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent

/** The publish button of a publish page was pressed with this post; the host starts publishing it. */
class PublishBtnClickEvent(val publishArticleInfo: PublishArticleInfo) : IEvent
