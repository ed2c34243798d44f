package com.tencent.tkd.topicsdk.framework.events

import com.tencent.tkd.topicsdk.framework.eventdispatch.IEvent
import com.tencent.tkd.weibo.bean.EditObject
import org.json.JSONObject

/** A topic or @-mention was inserted into (action 1) or removed from the rich text. */
class RichEditTextEvent(
    val action: Int,
    val objectType: EditObject.EditObjectType,
    val objectId: String,
    val extra: JSONObject?
) : IEvent
