/*
 * Pairs item data with its type code and loading progress.
 */
package com.tencent.videocut.model

data class LoadingItemInfo(
    var data: LoadingItemData,
    var itemType: Int = -1,
    var loadingStatus: LoadingItemStatus = LoadingItemStatus.DEFAULT,
    var loadingProgress: Int = 0
)
