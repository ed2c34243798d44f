/*
 * Room query result that pairs a category id with its template cards, joined on categoryId.
 */
package com.tencent.videocut.entity.template

import androidx.room.Ignore
import androidx.room.Relation

data class TemplatePageResult(
    val categoryId: String,
    @Relation(entity = TemplateCardEntity::class, parentColumn = "categoryId", entityColumn = "categoryId")
    val templateCardList: List<TemplateCardEntity>
) {
    /**
     * Room ignores these fields, so after a query they keep their defaults until the caller sets
     * them.
     */
    @Ignore var attachInfo: String = ""
    @Ignore var isFinish: Boolean = true
}
