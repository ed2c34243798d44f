package com.tencent.kandian.biz.emotion.util

/** A span whose text is deleted all at once; onDeleted is told when that happens. */
interface DeleteAsAWholeSpan {
    fun onDeleted()
}
