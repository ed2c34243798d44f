package com.tencent.videocut.iconlist

/**
 * 确保用户的item支持更新gaps（间隙）
 *  */
interface IItemGaps {
    /**@param gaps 当前item的间隙 [[ItemGapManager.ItemGaps]]*/
    fun updateItemGaps(gaps: ItemGapManager.ItemGaps?)
}
