/*
 * Maps each loading state onto the view's status enum, and for completed items also onto its
 * selection flag. It keeps no state of its own, so every call sets what the view shows from its
 * arguments.
 */
package com.tencent.videocut.adapter

import com.tencent.videocut.iconlist.online.OnlineIconItem
import com.tencent.videocut.iconlist.online.OnlineItemStatusEnum
import com.tencent.videocut.model.LoadingItemInfo

class OnLineItemStatusHandler(private val onLineItem: OnlineIconItem) {

    fun onDefaultStatus() {
        onLineItem.setStatus(OnlineItemStatusEnum.UNCOMPLETED)
    }

    fun onFailedStatus() {
        onLineItem.setStatus(OnlineItemStatusEnum.FAIL)
    }

    fun onLoadingStatus(info: LoadingItemInfo) {
        onLineItem.updateProgress(info.loadingProgress)
        onLineItem.setStatus(OnlineItemStatusEnum.LOADING)
    }

    fun onSuccessStatus(isSelected: Boolean) {
        // Only the completed state changes the selection flag; the other states leave the value
        // set on bind.
        onLineItem.isSelected = isSelected
        onLineItem.setStatus(OnlineItemStatusEnum.COMPLETED)
    }

}
