/*
 * Session-wide user behavior state: entry path, timing fields and an operation bitmap where each
 * action type owns one bit and flags accumulate by bitwise OR.
 */
package com.tencent.kandian.biz.behavior

object RIJUserBehavior {
    const val ENTRY_PATH_DEFAULT = 0
    const val ENTRY_PATH_CLICK = 1
    const val ENTRY_PATH_SLIDE = 2

    // 用户操作的比特位表示
    const val REFRESH_OPERATION_BITMAP_FLAG = 0x1
    const val CLICK_ARTICLE_OPERATION_BITMAP_FLAG = 0x2
    const val CLICK_VIDEO_OPERATION_BITMAP_FLAG = 0x4
    const val SCROLL_OPERATION_BITMAP_FLAG = 0x8
    const val OTHER_OPERATION_BITMAP_FLAG = 0x10

    const val RED_POINT_OPEN_FLOATING_WINDOW = 0x20

    var enterTimeMillis: Long = 0
    var exitTimeMillis: Long = 0

    var startTimeMillis: Int = 0
    var stopTimeMills: Int = 0

    var entryPath = ENTRY_PATH_DEFAULT
    var operationBitmap = 0

    fun setOperationFlag(operationFlag: Int) {
        // OR only adds bits and keeps earlier ones, so CLICK_ARTICLE (0x2) then SCROLL (0x8)
        // leaves 0xA; setting a flag twice changes nothing.
        operationBitmap = operationBitmap or operationFlag
    }
}
