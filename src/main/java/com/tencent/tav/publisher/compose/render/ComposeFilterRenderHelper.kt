/*
 * Builds lookup-table filter entities for the compose session and keeps each one's active span
 * equal to the player's total duration. prepareRenderData turns a FilterModel into an entity whose
 * time offset runs from zero to playerTotalDurationUs. updatePlayDuration, from IPlayTimeChange,
 * stores a changed duration, rewrites that time-offset component on the filter entities already
 * created, and flushes the session. Filters prepared later read the stored field directly, so they
 * also get the latest span.
 */
package com.tencent.tav.publisher.compose.render

import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.FilterModel
import com.tencent.videocut.render.LutFilterModelRender
import com.tencent.videocut.render.RenderData

/**
 * Lut Filter(滤镜) Render Helper
 */
class ComposeFilterRenderHelper(
    private val tavCutSession: ICutSession, private val composeState: ComposeState
) : LutFilterModelRender(tavCutSession), IPlayTimeChange {

    /**
     * Initialised from the media model and read by both prepareRenderData and updateFilterTime.
     */
    private var playerTotalDurationUs: Long = composeState.mediaModel.duration

    companion object {
        private const val START_TIME = 0L
    }


    private fun updateFilterTime() {
        val createComponent = TavCut.componentCreator
        composeState.mediaModel.filterModels.values.forEach { model ->
            val component = IdentifyComponent(
                createComponent.createTimeOffset(
                    START_TIME, playerTotalDurationUs
                )
            )
            // Filters that have no entity yet are skipped; they pick up the current duration when
            // they are prepared.
            val entityId = getEntityIdByModelId(getItemIdentity(model)) ?: return@forEach
            tavCutSession.updateComponent(entityId.toInt(), component)
        }
        // Flushed once after the whole loop rather than once per entity.
        tavCutSession.flush()
    }

    override fun updatePlayDuration(duration: Long) {
        // An unchanged duration returns without touching the session.
        if (duration != playerTotalDurationUs) {
            playerTotalDurationUs = duration
            updateFilterTime()
        }
    }

    override fun prepareRenderData(model: FilterModel): RenderData {
        val entityCreator = TavCut.entityCreator
        val lcLutFilterData = model.lut
        // A model without LUT data still yields an entity, but with no components and an empty
        // input source.
        if (lcLutFilterData == null) {
            // 创建一个空的 Lut Filter RenderData
            return RenderData(
                entity = entityCreator.createEntity("lutFilter", listOf()),
                inputSource = InputSource()
            )
        }
        val componentCreator = TavCut.componentCreator
        val inputSourceCreator = TavCut.inputSourceCreator
        val lutInputSourceData = inputSourceCreator.createLutFilterData(lcLutFilterData.filePath, model.id)

        // 构造滤镜贴图
        val components = mutableListOf<IdentifyComponent>().apply {
            add(IdentifyComponent(componentCreator.createScreenTransform()))
            add(
                IdentifyComponent(
                    componentCreator.createTimeOffset(
                        START_TIME, playerTotalDurationUs
                    )
                )
            )
            // The sticker helper uses priority 3000 for its entities.
            add(IdentifyComponent(componentCreator.createPriority(1000)))
            // The LUT component refers to its input source by key, which ties this entity to the
            // lutInputSourceData returned with it.
            add(IdentifyComponent(componentCreator.createLutFilter(lutInputSourceData.key, lcLutFilterData.intensity)))
            add(IdentifyComponent(componentCreator.createEntityIdentifier("lutFilter")))
        }

        val lutEntity = entityCreator.createEntity("lutFilter", components)
        return RenderData(
            entity = lutEntity,
            inputSource = lutInputSourceData
        )
    }
}
