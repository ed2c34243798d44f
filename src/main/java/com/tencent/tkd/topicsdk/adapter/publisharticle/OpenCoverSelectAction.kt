/*
 * Given a display item, opens the page's cover selection for it and passes the returned cover data
 * to the page's cover update handler.
 */
package com.tencent.tkd.topicsdk.adapter.publisharticle

import com.tencent.tkd.topicsdk.bean.DisplayItem

class OpenCoverSelectAction(private val page: PublishArticlePage) : (DisplayItem) -> Unit {
    override fun invoke(data: DisplayItem) {
        page.openCoverSelectPageForResult(data) {
            page.onCoverDataUpdated(it)
        }
    }
}
