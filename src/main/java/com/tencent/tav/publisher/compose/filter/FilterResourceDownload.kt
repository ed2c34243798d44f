/*
 * Starts a filter material download through a service fetched from the router, and passes its
 * status updates to a listener. The updates are observed for as long as the given lifecycle owner
 * allows. onLoadStart fires first, and progress, success or failure callbacks follow as statuses
 * arrive.
 */
package com.tencent.tav.publisher.compose.filter

import androidx.lifecycle.LifecycleOwner
import com.tencent.router.core.Router
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.interfaces.MaterialDownloadService

class FilterResourceDownload(
    private val lifecycleOwner: LifecycleOwner,
) {

    interface ILoadListener {
        fun onLoadStart(resData: FilterResData)
        fun onProgressUpdate(data: FilterResData, progress: Int)
        fun onLoadSucceed(resData: FilterResData)
        fun onLoadFail(data: FilterResData, errMsg: String?, errCode: Int?)
    }

    /**
     * The service is resolved on the first download call, not when the object is built.
     */
    private val resDownloadService: MaterialDownloadService by lazy {
        Router.getService(MaterialDownloadService::class.java)
    }

    /**
     * 下载滤镜素材，并通过 listener 回调下载进度与结果
     */
    fun downloadFilterMaterial(
        resData: FilterResData,
        listener: ILoadListener
    ) {
        listener.onLoadStart(resData)

        resDownloadService.download(resData.materialEntity)
            .observe(this.lifecycleOwner) { info ->
                when (info.status) {
                    DownloadStatus.COMPLETE -> {
                        // Storing the downloaded path lets FilterResData.resPath use it ahead of
                        // the material's default path when the LUT is parsed.
                        resData.savePath = info.savePath
                        listener.onLoadSucceed(resData)
                    }

                    // Paused and not-started statuses are reported as failures too, and every
                    // other status is treated as progress.
                    DownloadStatus.CANCELED, DownloadStatus.FAILED, DownloadStatus.PAUSED, DownloadStatus.NOT_STARTED -> listener.onLoadFail(
                        resData,
                        info.error?.errorMsg,
                        info.error?.errorCode
                    )

                    else -> listener.onProgressUpdate(resData, info.progress)
                }
            }
    }
}
