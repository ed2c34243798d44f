/*
 * Loads the template's render model and adds its input sources and its non-audio entities to the
 * session. The audio entities are added only through addTemplateAudio. entityIds and
 * audioEntityIds record what was added so that the next update or removeTemplateAudio can take it
 * out again.
 */
package com.tencent.videocut.render

import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.AudioSource
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel

/**
 * The applied template: the entities of the template's render model (loaded by the engine from the
 * template's folder) join the session; its audio joins only on addTemplateAudio.
 */
class TemplateRenderLayer(private val session: ICutSession) {
    private var template: RenderModel? = null
    private val entityIds = mutableListOf<Int>()
    private val audioEntityIds = mutableListOf<Int>()

    /**
     * Removes the old audio and entities before loading the new template, so nothing of the
     * previous template stays.
     */
    fun update(mediaModel: MediaModel) {
        removeTemplateAudio()
        entityIds.forEach { session.removeEntity(it) }
        entityIds.clear()
        // Without a template model the template becomes null and the layer stays empty.
        template = mediaModel.templateModel?.let { TavCut.loadOrCreateTemplate(it.path) }
        template?.let { model ->
            model.inputSources.values.forEach { session.addInputSource(it) }
            model.entities.filterNot { it.isAudio() }.forEach { entityIds += session.addEntity(it) }
        }
    }

    /**
     * Reads the loaded template, not the session, so this is true even before the audio is added.
     */
    fun hasAudio(): Boolean = template?.entities?.any { it.isAudio() } == true

    fun addTemplateAudio() {
        // Returns early if audio is already in, so repeated calls add nothing twice.
        if (audioEntityIds.isNotEmpty()) return
        template?.entities?.filter { it.isAudio() }?.forEach { audioEntityIds += session.addEntity(it) }
    }

    fun removeTemplateAudio() {
        audioEntityIds.forEach { session.removeEntity(it) }
        audioEntityIds.clear()
    }

    /**
     * An entity counts as audio when any of its components carries an AudioSource.
     */
    private fun Entity.isAudio() = components.any { it.data is AudioSource }
}
