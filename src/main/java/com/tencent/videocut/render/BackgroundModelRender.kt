/*
 * Builds at most one entity, a colour fill of the render size. It has no input source, so
 * SessionLayer only adds and removes the entity itself.
 */
package com.tencent.videocut.render

import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.BackgroundFillMode
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel

/**
 * The background: the canvas of the model's render size filled with its colour, below everything.
 */
class BackgroundModelRender(session: ICutSession) : SessionLayer(session) {
    override fun build(mediaModel: MediaModel): List<Pair<Entity, List<InputSource>>> {
        // With no background model, or no render size, the layer stays empty after the update.
        val background = mediaModel.backgroundModel ?: return emptyList()
        val size = background.renderSize ?: return emptyList()
        // Priority 0 is below the 100 that MediaClipProcessor gives the clips.
        val components = listOf(
            IdentifyComponent(BackgroundFillMode(background.backgroundColor, size.width, size.height)),
            IdentifyComponent(TavCut.componentCreator.createPriority(0)),
            IdentifyComponent(TavCut.componentCreator.createEntityIdentifier("background")),
        )
        // The pair's list is empty because a fill draws from no file.
        return listOf(TavCut.entityCreator.createEntity("background", components) to emptyList())
    }
}
