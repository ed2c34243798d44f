package com.tencent.kandian.biz.emotion.util

import android.text.Spanned

/** Orders the spans of a text by where they start in it. */
class RIJCommentSpanComparator(private val text: Spanned) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = text.getSpanStart(first) - text.getSpanStart(second)
}
