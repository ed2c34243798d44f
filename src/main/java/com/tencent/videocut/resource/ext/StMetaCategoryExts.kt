/*
 * Builds a CategoryEntity from a protocol category, taking parent, grandparent, priority and the
 * change flag from the caller, and storing both thumbnail URLs in an extras map under
 * EXTRA_KEY_THUMB and EXTRA_KEY_THUMB_EX.
 */
package com.tencent.videocut.resource.ext

import com.tencent.trpcprotocol.weishi.common.MetaFeed.stMetaCategory
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.EXTRA_KEY_THUMB
import com.tencent.videocut.entity.EXTRA_KEY_THUMB_EX

fun stMetaCategory.toCategoryEntity(
    parentId: String,
    grandFatherId: String,
    priority: Int,
    isChangedCategory: Int,
) = CategoryEntity(
    id,
    parentId,
    grandFatherId,
    name,
    priority,
    mapOf(
        EXTRA_KEY_THUMB to this.thumbUrlAnd,
        EXTRA_KEY_THUMB_EX to this.extraThumbURL,
    ),
    isChangedCategory
    )
