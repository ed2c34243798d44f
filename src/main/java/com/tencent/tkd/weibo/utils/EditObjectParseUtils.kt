package com.tencent.tkd.weibo.utils

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.weibo.bean.EditObject

/** Turns the objects of the rich text back into the items they were made from. */
object EditObjectParseUtils {
    /** The topic of a topic object (name, rowkey, bounce id; type 2 for a bounce topic), null for other objects. */
    fun toTweetTopicItemOrNull(editObject: EditObject): TweetTopicItem? {
        val type = editObject.type
        if (type != EditObject.EditObjectType.TYPE_NORMAL_TOPIC && type != EditObject.EditObjectType.TYPE_BOUNCE_TOPIC) return null
        return TweetTopicItem().apply {
            name = editObject.wording
            rowkey = editObject.key
            bounceId = editObject.bounceId
            this.type = if (type == EditObject.EditObjectType.TYPE_BOUNCE_TOPIC) 2 else 0
        }
    }
}
