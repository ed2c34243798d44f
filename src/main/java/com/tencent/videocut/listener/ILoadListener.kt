package com.tencent.videocut.listener

import com.tencent.videocut.model.LoadingItemInfo

/**
 * The load states of one list item's material download, reported by a download handler.
 */
interface ILoadListener {
    fun onLoadStarted(data: LoadingItemInfo)

    fun onProgressUpdate(data: LoadingItemInfo, progress: Int)

    fun onLoadFail(data: LoadingItemInfo, errMsg: String?, errCode: Int)

    fun onLoadSucceed(data: LoadingItemInfo)
}
