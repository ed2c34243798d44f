package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.Observer
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.repository.Resource
import kotlinx.coroutines.CancellableContinuation

/**
 * Finds the font materials a template names for [TemplateDownloadTask]: once the font category is loaded, resumes
 * with the fonts named, in the order named (a name with no font is left out); fails the step on an error.
 */
class FontInfoObserver(
    private val task: TemplateDownloadTask,
    private val continuation: CancellableContinuation<List<MaterialEntity>>,
    private val fontNames: List<String>
) : Observer<Resource<List<MaterialEntity>>> {
    override fun onChanged(resource: Resource<List<MaterialEntity>>) = with(task) {
        when (resource.status) {
            RESOURCE_SUCCESS -> continuation.safeResume(fontNames.mapNotNull { name ->
                resource.data?.firstOrNull { it.name == name }
            })
            RESOURCE_ERROR -> continuation.safeResumeException(
                TemplateDownloadTask.TemplateErrorException(
                    TemplateDownloadTask.ERROR_CODE_FONT_FAILED, "fonts not loaded: ${resource.message}"
                )
            )
            else -> Unit
        }
    }
}

/** [Resource.status] of a loaded resource and of a failed one. */
internal const val RESOURCE_SUCCESS = 0
internal const val RESOURCE_ERROR = 2
