/*
 * Callbacks an item view implements to show each loading state of a LoadingItemInfo; only the
 * success callback also receives the selection flag.
 */
package com.tencent.videocut.adapter

import com.tencent.videocut.model.LoadingItemInfo

interface IItemLoadingHandler {
    fun onLoadingStatus(info: LoadingItemInfo)

    fun onFailedStatus(info: LoadingItemInfo)

    fun onDefaultStatus(info: LoadingItemInfo)

    fun setDataToView(info: LoadingItemInfo)

    fun onSuccessStatus(info: LoadingItemInfo, isSelected: Boolean)
}
