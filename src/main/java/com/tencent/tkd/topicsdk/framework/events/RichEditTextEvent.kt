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
) : IEvent {
    companion object {
        /** The report extra of an inserted object: how it came in (0 from the config text, 1 picked, 2 made from typed text), its wording, topic page mode and @ type. */
        fun getExtraObject(source: Int, wording: String, fromMode: Int = 0, atType: Int = 0): JSONObject =
            JSONObject().put("source", source).put("wording", wording).put("from_mode", fromMode).put("at_type", atType)
    }
}
