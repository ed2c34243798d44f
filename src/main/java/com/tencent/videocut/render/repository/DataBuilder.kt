package com.tencent.videocut.render.repository

import com.tencent.videocut.model.MediaClip
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.MediaData
import java.util.UUID

/**
 * Builds the editor's media model from the picked media: one clip per pick, in pick order, each playing its whole
 * source (a picture for [IMAGE_DURATION_US]) at full volume; the model's duration is the clips' sum.
 */
object DataBuilder {
    /** How long a picked picture plays, in microseconds (the camera's picker gives a picture 2 s as well). */
    private const val IMAGE_DURATION_US = 2_000_000L

    fun buildMediaModel(mediaList: List<MediaData>): MediaModel {
        val videos = mediaList.map { MediaClip(resource = buildResourceModel(it)) }
        return MediaModel(
            id = UUID.randomUUID().toString(),
            videos = videos,
            duration = videos.sumOf { it.resource?.selectDuration ?: 0L },
        )
    }

    private fun buildResourceModel(media: MediaData): ResourceModel {
        // MediaData.type: 0 video, 1 picture.
        val type = if (media.type == 1) MediaType.IMAGE else MediaType.VIDEO
        val duration = if (type == MediaType.IMAGE) IMAGE_DURATION_US else media.duration
        return ResourceModel(
            id = UUID.randomUUID().toString(),
            path = media.mediaPath,
            type = type,
            sourceStart = 0L,
            sourceDuration = duration,
            selectStart = 0L,
            selectDuration = duration,
            scaleDuration = duration,
            volume = 1f,
            size = SizeF(media.width.toFloat(), media.height.toFloat()),
        )
    }
}
