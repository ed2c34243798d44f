package com.tencent.tkd.weibo.utils

import com.tencent.tkd.weibo.RichTextBridge

/** Finds the host's emoji keywords in [text]: their start positions and keywords, in order. */
class EmoJiParser(text: String) {
    val emoJiPositionList = ArrayList<Int>()
    val emoJiTabList = ArrayList<String>()

    init {
        Regex(RichTextBridge.instance().emoJiBridge.emoJiMatchPattern).findAll(text).forEach {
            emoJiPositionList.add(it.range.first)
            emoJiTabList.add(it.value)
        }
    }

    val hasEmoJi: Boolean
        get() = emoJiPositionList.isNotEmpty()

    val isEmoJiListNotEmpty: Boolean
        get() = emoJiTabList.isNotEmpty()
}
