package com.tencent.tavcut.session

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.SingleMedia
import com.tencent.tavcut.composition.model.component.TimeOffset
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.model.TextPlaceInfo
import com.tencent.tavcut.render.player.IPlayer
import com.tencent.tavcut.rendermodel.RenderModel
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the TavCut render engine's session (the maker's closed SDK, not rebuilt). It keeps the
 * entities and input sources the renderers add; flush builds the render model from them (one timeline per
 * entity placed in time, the duration is the latest end), hands it to the bound player and tells the
 * listeners. Nothing is drawn, so no entity or text lies under a point and no text is laid out.
 */
class CutSession : ICutSession {
    private val entities = LinkedHashMap<Int, Entity>()
    private val inputSources = LinkedHashMap<String, InputSource>()
    private val listeners = CopyOnWriteArrayList<ISessionListener>()
    private val fonts = HashMap<String, String>()
    private var nextEntityId = 1
    private var model: RenderModel? = null
    private var boundPlayer: IPlayer? = null

    @Synchronized
    override fun getRenderModel(): RenderModel? = model

    @Synchronized
    override fun setRenderModel(renderModel: RenderModel?) {
        entities.clear()
        inputSources.clear()
        renderModel?.entities?.forEach { entities[it.id] = it }
        renderModel?.inputSources?.let { inputSources.putAll(it) }
        nextEntityId = (entities.keys.maxOrNull() ?: 0) + 1
        flush()
    }

    override fun getTotalDurationUs(): Long = model?.durationUs ?: 0L

    override fun getPlayer(): IPlayer? = boundPlayer

    override fun bindPlayer(player: IPlayer?) {
        boundPlayer = player
        model?.let { player?.setRenderModel(it) }
    }

    override fun addSessionListener(listener: ISessionListener) {
        listeners.addIfAbsent(listener)
    }

    override fun removeSessionListener(listener: ISessionListener) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun addEntity(entity: Entity): Int {
        val id = nextEntityId++
        entities[id] = entity.copy(id = id)
        return id
    }

    @Synchronized
    override fun removeEntity(entityId: Int) {
        entities.remove(entityId)
    }

    @Synchronized
    override fun addInputSource(inputSource: InputSource) {
        inputSources[inputSource.key] = inputSource
    }

    @Synchronized
    override fun removeInputSource(key: String) {
        inputSources.remove(key)
    }

    @Synchronized
    override fun updateComponent(entityId: Int, component: IdentifyComponent) {
        val entity = entities[entityId] ?: return
        val type = component.data?.javaClass
        entities[entityId] = entity.copy(
            components = entity.components.filter { it.data?.javaClass != type } + component
        )
    }

    override fun registerFont(fontFamily: String, fontStyle: String, fontPath: String) {
        fonts["$fontFamily/$fontStyle"] = fontPath
    }

    override fun getEntitiesUnderPoint(x: Float, y: Float): List<Int> = emptyList()

    override fun getEditableTextUnderPoint(x: Float, y: Float): TextPlaceInfo? = null

    override fun getEditableTextByEntityId(entityId: Int): List<TextPlaceInfo>? = null

    override fun flush() {
        val newModel = synchronized(this) {
            // Each entity placed in time gives a "TimeOffset" timeline; a clip's also gives a "VideoSource" one.
            val timeLines = entities.values.flatMap { entity ->
                val offset = entity.components.firstNotNullOfOrNull { it.data as? TimeOffset } ?: return@flatMap emptyList()
                val range = TimeRange(offset.startTime, offset.duration)
                listOfNotNull(
                    Timeline(range, TIME_OFFSET),
                    if (entity.components.any { it.data is SingleMedia }) Timeline(range, VIDEO_SOURCE) else null
                )
            }
            RenderModel(
                entities.values.toList(),
                LinkedHashMap(inputSources),
                timeLines,
                timeLines.maxOfOrNull { (it.range?.startTime ?: 0L) + (it.range?.duration ?: 0L) } ?: 0L
            ).also { model = it }
        }
        boundPlayer?.setRenderModel(newModel)
        listeners.forEach { it.onRenderDataChanged(newModel, newModel.durationUs) }
        listeners.forEach { it.onRenderDataApplied() }
    }

    private companion object {
        const val TIME_OFFSET = "TimeOffset"
        const val VIDEO_SOURCE = "VideoSource"
    }
}
