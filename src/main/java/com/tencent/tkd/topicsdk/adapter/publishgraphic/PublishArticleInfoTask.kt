package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo
import com.tencent.tkd.topicsdk.framework.uiThread

/** Off the main thread: reads the sizes of the post's images, then hands the post to [callback] on the main thread. */
class PublishArticleInfoTask(
    private val info: PublishArticleInfo,
    private val callback: (PublishArticleInfo) -> Unit
) : () -> Unit {
    override fun invoke() {
        info.updateImageWH {
            uiThread { callback(info) }
        }
    }
}
