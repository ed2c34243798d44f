/*
 * Takes a task list and hands the callback the first task's article, or null when the list is
 * empty.
 */
package com.tencent.tkd.topicsdk.publisharticle.publish

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import kotlin.collections.firstOrNull

internal class PublishManagerGetFirstPublishArticleInfo(
    private val callback: (PublishArticleInfo?) -> Unit
) : (List<PublishTask>) -> Unit {
    override fun invoke(list: List<PublishTask>) {
        callback.invoke(list.firstOrNull()?.articleInfo)
    }
}
