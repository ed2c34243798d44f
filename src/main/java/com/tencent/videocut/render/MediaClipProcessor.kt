/*
 * Lays the main track's clips end to end. Each clip becomes one "clip" entity and one input source
 * keyed by its resource id. A running start time gives each clip the offset where the previous one
 * ended. SessionLayer rebuilds the whole track on each update.
 */
package com.tencent.videocut.render

import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.SingleMedia
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.rendermodel.inputsource.InputSourceType
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.MediaType

/**
 * The main track: the clips one after another from 0, each for its selected duration, muted when its
 * resource is. Clips without a resource take no time.
 */
class MediaClipProcessor(session: ICutSession) : SessionLayer(session) {
    override fun build(mediaModel: MediaModel): List<Pair<Entity, List<InputSource>>> {
        // Running timeline position in microseconds; it is local to the call, so each build starts
        // again from 0.
        var startUs = 0L
        // Clips without a resource return null, are dropped and do not advance startUs. Clips of 2
        // s, none and 3 s get offsets 0 and 2 000 000, and the track ends at 5 000 000.
        return mediaModel.videos.mapNotNull { clip ->
            val resource = clip.resource ?: return@mapNotNull null
            // Any type other than IMAGE is read as a video.
            val type = if (resource.type == MediaType.IMAGE) InputSourceType.IMAGE else InputSourceType.VIDEO
            val inputSource = InputSource(
                key = resource.id,
                type = type,
                path = resource.path,
                selectStartUs = resource.selectStart,
                selectDurationUs = resource.selectDuration
            )
            val components = listOf(
                IdentifyComponent(SingleMedia(resource.id, if (resource.isVolumeOff) 0f else resource.volume)),
                IdentifyComponent(TavCut.componentCreator.createTimeOffset(startUs, resource.selectDuration)),
                IdentifyComponent(TavCut.componentCreator.createScreenTransform()),
                IdentifyComponent(TavCut.componentCreator.createPriority(100)),
                IdentifyComponent(TavCut.componentCreator.createEntityIdentifier("clip")),
            )
            // This must come after createTimeOffset, so each clip starts at the end of the clips
            // before it.
            startUs += resource.selectDuration
            TavCut.entityCreator.createEntity("clip", components) to listOf(inputSource)
        }
    }
}
