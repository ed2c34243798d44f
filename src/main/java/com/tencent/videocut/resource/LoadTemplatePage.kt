/*
 * Wraps an already loaded template card list with the category id taken from the request params
 * into a TemplatePageResult; despite being suspend, it does no I/O.
 */
package com.tencent.videocut.resource

import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.entity.template.TemplateInfoParams
import com.tencent.videocut.entity.template.TemplatePageResult

suspend fun loadTemplatePage(
    params: TemplateInfoParams,
    list: List<TemplateCardEntity>
): TemplatePageResult {
    return TemplatePageResult(
        categoryId = params.categoryId,
        templateCardList = list
    )
}
