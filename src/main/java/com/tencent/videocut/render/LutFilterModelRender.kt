package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.model.MediaModel

/**
 * The LUT filter layer: each filter model is one entity over its LUT picture.
 */
abstract class LutFilterModelRender(session: ICutSession) : RenderLayer(session) {

    abstract fun prepareRenderData(model: FilterModel): RenderData

    override fun getItemIdentity(model: Any): String = (model as FilterModel).id

    override fun getModels(mediaModel: MediaModel): Collection<Any> = mediaModel.filterModels.values

    override fun prepareEntity(model: Any): Pair<Entity, List<InputSource>> {
        val data = prepareRenderData(model as FilterModel)
        // An empty input source (a model without a LUT) is not handed to the session.
        return data.entity to listOfNotNull(data.inputSource?.takeIf { it.key.isNotEmpty() })
    }
}
