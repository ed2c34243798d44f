/*
 * Defers the article info's updateImageWH call until invoked, handing it the given callback.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.PublishArticleInfo

class UpdateImageWhAction(private val publishArticleInfo: PublishArticleInfo, private val callback: (Any?) -> Unit) : () -> Unit {
    override fun invoke() {
        publishArticleInfo.updateImageWH(callback)
    }
}
