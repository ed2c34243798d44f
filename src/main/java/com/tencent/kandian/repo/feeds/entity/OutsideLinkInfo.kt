/*
 * Copies an outside link's title, goods URL and icon URL out of a protobuf message, and writes
 * them back into a new message.
 */
package com.tencent.kandian.repo.feeds.entity

import com.tencent.kandian.repo.proto.articlesummary.articlesummary

class OutsideLinkInfo(outsideLinkInfo: articlesummary.OutsideLinkInfo) {
    var title: String? = null
    var bringGoodsUrl: String? = null
    var iconUrl: String? = null

    /**
     * A field the message does not have stays null instead of taking the protobuf default.
     */
    init {
        if (outsideLinkInfo.title.has()) {
            title = outsideLinkInfo.title.get()
        }
        if (outsideLinkInfo.bring_goods_url.has()) {
            bringGoodsUrl = outsideLinkInfo.bring_goods_url.get()
        }
        if (outsideLinkInfo.icon_url.has()) {
            iconUrl = outsideLinkInfo.icon_url.get()
        }
    }

    /**
     * Only non-empty strings are set, so null and empty values both leave the field unset. For
     * example, a title read in as "" comes back out absent.
     */
    fun convertInfoToPB(): articlesummary.OutsideLinkInfo {
        val pbInfo = articlesummary.OutsideLinkInfo().apply {
            if (!iconUrl.isNullOrEmpty()) {
                icon_url.set(iconUrl)
            }
            if (!bringGoodsUrl.isNullOrEmpty()) {
                bring_goods_url.set(bringGoodsUrl)
            }
            // Needs the qualified name because inside apply, title means the message's own field.
            if (!this@OutsideLinkInfo.title.isNullOrEmpty()) {
                title.set(this@OutsideLinkInfo.title)
            }
        }
        return pbInfo
    }
}
