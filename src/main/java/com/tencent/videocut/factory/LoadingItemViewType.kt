package com.tencent.videocut.factory

/**
 * 列表加载中item viewType
 */
object LoadingItemViewType {
    /**
     * 普通加载view
     */
    const val NORMAL_LAYOUT = 0

    /**
     * 默认加载布局
     */
    const val DEFAULT_LOADING_LAYOUT = 1
}
