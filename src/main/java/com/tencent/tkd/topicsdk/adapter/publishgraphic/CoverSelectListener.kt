package com.tencent.tkd.topicsdk.adapter.publishgraphic

import com.tencent.tkd.topicsdk.bean.DisplayItem

/** Opens the cover page for a video of the post; the chosen cover comes back to the page. */
class CoverSelectListener(private val page: PublishGraphicPage) : (DisplayItem) -> Unit {
    override fun invoke(item: DisplayItem) {
        page.openCoverSelectPageForResult(item) {
            page.onCoverDataUpdated(it)
        }
    }
}
