package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.Observer
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.download.DownloadableRes
import kotlinx.coroutines.CancellableContinuation

/**
 * Follows a resource's download (a library or music file) for [TemplateDownloadTask]: reports its progress, resumes
 * with the finished download, or fails the step when the download fails or is cancelled.
 */
class ResDownloadObserver(
    private val progressCallback: (Int) -> Unit,
    private val task: TemplateDownloadTask,
    private val continuation: CancellableContinuation<DownloadInfo<DownloadableRes>>
) : Observer<DownloadInfo<DownloadableRes>> {
    override fun onChanged(info: DownloadInfo<DownloadableRes>) = with(task) {
        progressCallback(info.progress)
        when (info.status) {
            DownloadStatus.COMPLETE -> continuation.safeResume(info)
            DownloadStatus.FAILED, DownloadStatus.CANCELED -> continuation.safeResumeException(
                TemplateDownloadTask.TemplateErrorException(
                    TemplateDownloadTask.ERROR_CODE_DOWNLOAD_RES, "${info.entity.downloadUrl} not downloaded"
                )
            )
            else -> Unit
        }
    }
}
