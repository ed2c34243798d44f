/*
 * Builds media models that carry a template and launches template preparation in the background.
 * prepareTemplate runs a download task on a Default-dispatcher scope and hands the results to a
 * PrepareListener. Callers can keep the returned Job to cancel that single run.
 */
package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.LifecycleOwner
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.TemplateModel
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.render.repository.DataBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object TemplateResolver {

    /**
     * Lives as long as the object; each prepareTemplate call starts a new coroutine in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    //深拷贝视频片段
    fun buildMediaModel(mediaData: List<MediaData>, template: TemplateModel): MediaModel {
        val mediaModel = DataBuilder.buildMediaModel(mediaData)
        // Each video clip's resource gets volume 0, muting every clip; clips without a resource
        // keep a null resource.
        return mediaModel.copy(
            videos = mediaModel.videos.map { media -> media.copy(
                resource = media.resource?.copy(volume = 0f),
            ) },
            templateModel = template,
        )
    }

    /**
     * Only replaces the template; a null template leaves the copy without one.
     */
    fun buildMediaModel(mediaModel: MediaModel, template: TemplateModel?): MediaModel {
        return mediaModel.copy(
            templateModel = template,
        )
    }

    fun prepareTemplate(
        entity: MaterialEntity,
        owner: LifecycleOwner,
        listener: PrepareListener<TemplateModel>
    ): Job {
        return coroutineScope.launch{
            TemplateDownloadTask(entity, owner,listener).run()
        }
    }

    interface PrepareListener<T : Any> {
        fun onSuccess(result: T)
        fun onFailed(errCode: Int, errMsg: String)
        fun onProgress(progress: Int)
    }

}
