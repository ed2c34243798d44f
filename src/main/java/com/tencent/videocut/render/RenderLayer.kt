package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel

/**
 * A layer of items of one kind (stickers, filters): each item of the model is one entity of the session.
 * An update adds the new items, removes the gone ones and replaces the changed ones.
 */
abstract class RenderLayer(private val session: ICutSession) : IRender {
    private val models = LinkedHashMap<String, Any>()
    private val entityIds = HashMap<String, Int>()
    private val inputSourceKeys = HashMap<String, List<String>>()

    abstract fun getItemIdentity(model: Any): String

    protected abstract fun getModels(mediaModel: MediaModel): Collection<Any>

    /**
     * The entity of the item and the input sources it draws from.
     */
    protected abstract fun prepareEntity(model: Any): Pair<Entity, List<InputSource>>

    override fun update(mediaModel: MediaModel) {
        val newModels = getModels(mediaModel).associateBy { getItemIdentity(it) }
        (models.keys - newModels.keys).forEach { remove(it) }
        newModels.forEach { (id, model) ->
            if (models[id] != model) {
                remove(id)
                val (entity, inputSources) = prepareEntity(model)
                inputSources.forEach { session.addInputSource(it) }
                entityIds[id] = session.addEntity(entity)
                inputSourceKeys[id] = inputSources.map { it.key }
                models[id] = model
            }
        }
    }

    override fun reset() {
        models.keys.toList().forEach { remove(it) }
    }

    fun getModelByEntityId(entityId: Int): Any? =
        entityIds.entries.firstOrNull { it.value == entityId }?.let { models[it.key] }

    fun getEntityIdByModelId(modelId: String): Int? = entityIds[modelId]

    private fun remove(id: String) {
        entityIds.remove(id)?.let { session.removeEntity(it) }
        inputSourceKeys.remove(id)?.forEach { session.removeInputSource(it) }
        models.remove(id)
    }
}
