package com.tencent.videocut.factory

import com.tencent.videocut.listener.ILoadListener
import com.tencent.videocut.model.LoadingItemInfo

/**
 * 自定义下载处理器
 */
interface IDownloadHandler {
    /**
     * 下载数据
     * @param info 列表item数据信息
     * @param position 位置
     * @param loadListener 加载状态监听
     */
    fun downloadMaterial(info: LoadingItemInfo, position: Int, loadListener: ILoadListener)
}
