package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel

/**
 * A layer whose entities depend on each other (clips laid end to end, the background, the music): each
 * update takes the old entities out of the session and builds them again from the model.
 */
abstract class SessionLayer(protected val session: ICutSession) : IRender {
    private val entityIds = mutableListOf<Int>()
    private val inputSourceKeys = mutableListOf<String>()

    protected abstract fun build(mediaModel: MediaModel): List<Pair<Entity, List<InputSource>>>

    override fun update(mediaModel: MediaModel) {
        reset()
        build(mediaModel).forEach { (entity, inputSources) ->
            inputSources.forEach {
                session.addInputSource(it)
                inputSourceKeys += it.key
            }
            entityIds += session.addEntity(entity)
        }
    }

    override fun reset() {
        entityIds.forEach { session.removeEntity(it) }
        inputSourceKeys.forEach { session.removeInputSource(it) }
        entityIds.clear()
        inputSourceKeys.clear()
    }
}
