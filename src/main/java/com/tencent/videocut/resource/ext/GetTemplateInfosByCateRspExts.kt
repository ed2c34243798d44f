/*
 * Converts one page of a category template response into a TemplatePageResult and tags every card
 * with the given categoryId.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.tvc.videoTemplateDistribute.videoTemplateDistribute.GetTemplateInfosByCateRsp
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplatePageResult

/**
 * 将接口的分页数据转化为内存实例
 */
fun GetTemplateInfosByCateRsp.toTemplatePageResult(categoryId: String): TemplatePageResult {
    val cards = cardListList.map { card -> card.toTemplateCardEntity(categoryId) }
    return TemplatePageResult(categoryId, cards).apply {
        attachInfo = this@toTemplatePageResult.attachInfo
        // The response flag is numeric: only 1 marks the last page, and any other value means more
        // pages remain.
        isFinish = (1 == this@toTemplatePageResult.isFinish)
    }
}
