package com.tencent.videocut.base.edit.textsticker

import androidx.lifecycle.LifecycleOwner
import com.tencent.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.factory.IDownloadHandler
import com.tencent.videocut.interfaces.MaterialDownloadService
import com.tencent.videocut.listener.ILoadListener
import com.tencent.videocut.model.LoadingItemInfo

/**
 * Downloads the material of a text template item for the text sticker panel.
 */
class DownloadTextTemplateHandler(private val lifecycleOwner: LifecycleOwner) : IDownloadHandler {
    override fun downloadMaterial(info: LoadingItemInfo, position: Int, loadListener: ILoadListener) =
        downloadItemMaterial(lifecycleOwner, info, loadListener)
}

/**
 * Downloads the material of a font item for the text sticker panel.
 */
class DownloadTextStickerFontHandler(private val lifecycleOwner: LifecycleOwner) : IDownloadHandler {
    override fun downloadMaterial(info: LoadingItemInfo, position: Int, loadListener: ILoadListener) =
        downloadItemMaterial(lifecycleOwner, info, loadListener)
}

/**
 * Downloads the item's material and tells the list of each step; on success the item's file is the saved one.
 */
private fun downloadItemMaterial(owner: LifecycleOwner, info: LoadingItemInfo, listener: ILoadListener) {
    val material = info.data.customMaterialData as? MaterialEntity ?: return
    Router.getService(MaterialDownloadService::class.java).download(material).observe(owner) { downloadInfo ->
        when (downloadInfo.status) {
            DownloadStatus.NOT_STARTED, DownloadStatus.PENDING, DownloadStatus.STARTED -> listener.onLoadStarted(info)
            DownloadStatus.DOWNLOADING -> listener.onProgressUpdate(info, downloadInfo.progress)
            DownloadStatus.COMPLETE -> {
                info.data.filePath = downloadInfo.savePath
                listener.onLoadSucceed(info)
            }
            DownloadStatus.FAILED -> listener.onLoadFail(
                info, downloadInfo.error?.errorMsg, downloadInfo.error?.errorCode ?: -1
            )
            else -> Unit
        }
    }
}
