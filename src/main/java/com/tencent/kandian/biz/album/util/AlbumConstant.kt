/*
 * Holds the intent extra key for crop results and the circle or square mask shape values.
 */
package com.tencent.kandian.biz.album.util

object AlbumConstant {
    object Key{
        const val DATA = "data"
    }

    const val EDIT_MASK_SHAPE_TYPE = "PhotoConst.EDIT_MASK_SHAPE_TYPE"
    const val EDIT_MASK_SHAPE_TYPE_CIRCLE = 0
    const val EDIT_MASK_SHAPE_TYPE_SQUARE = 1
}
