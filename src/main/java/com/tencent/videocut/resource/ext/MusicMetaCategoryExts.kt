/*
 * Converts a protocol music category tree into the app's MusicCategory, recursing into
 * subcategories.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.shoot.musicBase.musicBase.MusicMetaCategory
import com.tencent.videocut.entity.MusicCategory

fun MusicMetaCategory.toMusicCategory(priority: Int): MusicCategory {
    return MusicCategory(
        priority = priority,
        categoryId = id,
        categoryName = name,
        categoryThumbURL = thumbURL,
        subCategories = if (subCategoriesList.isEmpty()) {
            emptyList()
        } else {
            // Each child's priority is its index in the list, so the first subcategory gets 0
            // whatever the parent's priority is, and recursion goes to any depth.
            subCategoriesList.mapIndexed { index, subCategory -> subCategory.toMusicCategory(index) }
        },
        musicCount = musicCount
    )
}
