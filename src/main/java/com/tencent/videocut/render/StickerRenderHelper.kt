package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel

/**
 * The sticker layer: each sticker is a PAG entity with its PAG file, background and pictures.
 */
abstract class StickerRenderHelper(session: ICutSession) : RenderLayer(session) {

    /**
     * A sticker's entity with its PAG file, its background picture and the pictures that replace its layers.
     */
    data class RenderData(
        val entity: Entity,
        val pagInputSource: InputSource,
        val bgInputSource: InputSource? = null,
        val imageInputSourceList: List<InputSource> = emptyList(),
    )

    abstract fun prepareRenderData(stickerModel: StickerModel): RenderData

    override fun getItemIdentity(model: Any): String = (model as StickerModel).id

    override fun getModels(mediaModel: MediaModel): Collection<Any> = mediaModel.stickers.values

    override fun prepareEntity(model: Any): Pair<Entity, List<InputSource>> {
        val data = prepareRenderData(model as StickerModel)
        return data.entity to listOfNotNull(data.pagInputSource, data.bgInputSource) + data.imageInputSourceList
    }
}
