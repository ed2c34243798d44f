package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.Observer
import com.tencent.videocut.download.DownloadInfo
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.MaterialEntity
import kotlinx.coroutines.CancellableContinuation

/**
 * Follows a material's download for [TemplateDownloadTask]: reports its progress, resumes with the folder it was saved
 * to once complete, or fails the step when the download fails or is cancelled.
 */
class MaterialDownloadObserver(
    private val progressCallback: (Int) -> Unit,
    private val task: TemplateDownloadTask,
    private val continuation: CancellableContinuation<String>
) : Observer<DownloadInfo<MaterialEntity>> {
    override fun onChanged(info: DownloadInfo<MaterialEntity>) = with(task) {
        progressCallback(info.progress)
        when (info.status) {
            DownloadStatus.COMPLETE -> continuation.safeResume(info.savePath)
            DownloadStatus.FAILED, DownloadStatus.CANCELED -> continuation.safeResumeException(
                TemplateDownloadTask.TemplateErrorException(
                    TemplateDownloadTask.ERROR_CODE_MATERIAL_FAILED, "material ${info.entity.id} not downloaded"
                )
            )
            else -> Unit
        }
    }
}
