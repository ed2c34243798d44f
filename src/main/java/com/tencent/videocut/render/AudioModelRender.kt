/*
 * Builds one entity per audio model, each with one input source for that model's file cut to its
 * selected span. SessionLayer adds these to the session and rebuilds all of them on each update.
 */
package com.tencent.videocut.render

import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.AudioSource
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.rendermodel.inputsource.InputSourceType
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel

/**
 * The music: each audio model plays its selected part from its place in the timeline.
 */
class AudioModelRender(session: ICutSession) : SessionLayer(session) {
    /**
     * Entities follow the iteration order of audioModels' values; no models gives an empty list.
     */
    override fun build(mediaModel: MediaModel): List<Pair<Entity, List<InputSource>>> =
        mediaModel.audioModels.values.map { audio ->
            val inputSource = InputSource(
                key = audio.id,
                type = InputSourceType.AUDIO,
                path = audio.localPath,
                selectStartUs = audio.selectStartTime,
                selectDurationUs = audio.selectDuration
            )
            // A model starting at 5 000 000 with a 3 000 000 selection plays from 5 s to 8 s of
            // the timeline.
            val components = listOf(
                IdentifyComponent(AudioSource(audio.id, audio.volume)),
                IdentifyComponent(TavCut.componentCreator.createTimeOffset(audio.startTimeInTimeline, audio.selectDuration)),
                IdentifyComponent(TavCut.componentCreator.createEntityIdentifier("audio")),
            )
            // The input source key and the AudioSource both use audio.id, which ties the entity to
            // its file.
            TavCut.entityCreator.createEntity("audio", components) to listOf(inputSource)
        }
}
