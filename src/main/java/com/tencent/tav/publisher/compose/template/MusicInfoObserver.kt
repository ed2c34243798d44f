package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.Observer
import com.tencent.videocut.entity.MusicEntity
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.CancellableContinuation

/**
 * Loads the song a template names for [TemplateDownloadTask]: resumes with its details once loaded, or fails the
 * step when the request fails or the answer lacks the song.
 */
class MusicInfoObserver(
    private val musicId: String,
    private val task: TemplateDownloadTask,
    private val continuation: CancellableContinuation<MusicEntity>
) : Observer<Resource<Map<String, MusicEntity>>> {
    override fun onChanged(resource: Resource<Map<String, MusicEntity>>) = with(task) {
        val music = resource.data?.get(musicId)
        when {
            resource.status == RESOURCE_SUCCESS && music != null -> continuation.safeResume(music)
            resource.status == RESOURCE_SUCCESS || resource.status == RESOURCE_ERROR -> continuation.safeResumeException(
                TemplateDownloadTask.TemplateErrorException(
                    TemplateDownloadTask.ERROR_CODE_MUSIC_FAILED, "music $musicId not loaded: ${resource.message}"
                )
            )
            else -> Unit
        }
    }
}
