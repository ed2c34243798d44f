/*
 * Stores one template category as a row of the templateCategory table, keyed by categoryId, with a
 * name and priority. A placeholder with a reserved id can be built and later recognised by that id
 * alone.
 */
package com.tencent.videocut.entity.template

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 模板分类
 */
@Entity(tableName = "templateCategory")
data class TemplateCategoryEntity(
    @PrimaryKey
    val categoryId: String,
    val name: String,
    val priority: Int,
) {

    companion object {
        private const val CATEGORY_ID_PLACE_HOLDER = "_category_id_place_holder_"
        private const val CATEGORY_ID_PLACE_HOLDER_NAME = "place_holder"

        fun defaultPlaceholder(): TemplateCategoryEntity {
            return TemplateCategoryEntity(
                    categoryId = CATEGORY_ID_PLACE_HOLDER,
                    name = CATEGORY_ID_PLACE_HOLDER_NAME,
                    priority = 0
            )
        }

    }

    /**
     * Checks the id only, so any row with the reserved id counts as the placeholder whatever its
     * name or priority.
     */
    fun isPlaceholder(): Boolean {
        return this.categoryId == CATEGORY_ID_PLACE_HOLDER
    }

    fun isSame(other: TemplateCategoryEntity): Boolean {
        return categoryId == other.categoryId
    }
}
