/*
 * Turns StickerModels into PAG-based sticker entities for the compose session and keeps each one's
 * time span equal to the player's total duration. prepareRenderData registers fonts and creates
 * the PAG, background and image input sources. parseEntity then assembles the entity: a screen
 * transform from the model's geometry, a PAG asset carrying text, image and background
 * replacements, a time offset from zero to playerTotalDurationUs, and priority 3000. When
 * updatePlayDuration receives a changed duration, it rewrites the time offset on the sticker
 * entities already created and flushes the session.
 */
package com.tencent.tav.publisher.compose.render

import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.session.ICutSession
import com.tencent.videocut.model.AnimationMode
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.StickerRenderHelper
import com.tencent.videocut.render.extension.getBgKey
import com.tencent.videocut.render.extension.toImageReplacements
import com.tencent.videocut.render.extension.toPagReplacement
import com.tencent.videocut.render.extension.toTimeStretchMode
import java.util.Collections

class ComposeStickerRenderHelper(
    private val tavCutSession: ICutSession,
    private val composeState: ComposeState,
) : StickerRenderHelper(tavCutSession), IPlayTimeChange {

    /**
     * Shared by parseEntity and updateStickerTime, so stickers prepared after a duration change
     * use the new span.
     */
    private var playerTotalDurationUs: Long = composeState.mediaModel.duration

    private fun parseEntity(stickerModel: StickerModel, pagInputSource: InputSource): Entity {
        val componentCreator = TavCut.componentCreator
        val entityCreator = TavCut.entityCreator
        val textReplacements = mutableListOf<PAGAsset.Replacement>().apply {
            addAll(stickerModel.textItems.toPagReplacement())
            addAll(stickerModel.imageItems.toImageReplacements())
            // The background replacement is keyed by getBgKey of the sticker id, which matches the
            // key prepareRenderData gives the background image input source.
            if (stickerModel.bgPath.isNotEmpty()) {
                add(parseImageReplacement(stickerModel.id))
            }
        }
        val components = mutableListOf<IdentifyComponent>().apply {
            add(
                IdentifyComponent(
                    componentCreator.createScreenTransform(
                        stickerModel.centerX,
                        stickerModel.centerY,
                        stickerModel.width,
                        stickerModel.height,
                        stickerModel.scale,
                        stickerModel.rotate
                    )
                )
            )
            add(IdentifyComponent(componentCreator.createEntityIdentifier("sticker")))
            // The asset refers to the PAG input source by key and uses letterbox scaling.
            val pagAsset = componentCreator.createPAGAsset(
                pagInputSource.key,
                0,
                textReplacements,
                PAGAsset.PagScaleMode.LETTERBOX
            )
            add(IdentifyComponent(pagAsset))
            add(IdentifyComponent(componentCreator.createTimeOffset(0, playerTotalDurationUs)))
            add(IdentifyComponent(componentCreator.createPriority(3000)))
        }
        return entityCreator.createEntity("sticker", components)
    }

    /**
     * Despite its parameter name, the only caller passes the sticker id, so the key produced is
     * the background image's key.
     */
    private fun parseImageReplacement(imagePath: String): PAGAsset.Replacement {
        return PAGAsset.Replacement(
            0,
            getBgKey(imagePath),
            PAGAsset.Replacement.ReplaceType.IMAGE.value,
            0,
            PAGAsset.PagScaleMode.LETTERBOX.value
        )
    }

    private fun updateStickerTime() {
        val createComponent = TavCut.componentCreator
        composeState.mediaModel.stickers.values.forEach { model ->
            val component = IdentifyComponent(
                createComponent.createTimeOffset(
                    0L, playerTotalDurationUs
                )
            )
            // Stickers that have no entity yet are skipped, and a single flush follows the loop.
            val entityId = getEntityIdByModelId(getItemIdentity(model)) ?: return@forEach
            tavCutSession.updateComponent(entityId.toInt(), component)
        }
        tavCutSession.flush()
    }

    override fun updatePlayDuration(duration: Long) {
        // An unchanged duration returns without updating or flushing the session.
        if (duration != playerTotalDurationUs) {
            playerTotalDurationUs = duration
            updateStickerTime()
        }
    }

    override fun prepareRenderData(stickerModel: StickerModel): RenderData {
        // 注册文字
        stickerModel.textItems.forEach {
            // Fonts for every text item are registered with the session before the PAG asset and
            // entity are built.
            tavCutSession.registerFont(it.fontFamily, it.fontStyle, it.fontPath)
        }
        val inputSourceCreator = TavCut.inputSourceCreator

        // PAG
        val maxFrame = when (stickerModel.animationMode) {
            AnimationMode.LOOP -> -1
            else -> 0
        }
        val pagInputSource = inputSourceCreator.createPagAsset(
            stickerModel.filePath,
            maxFrame,
            stickerModel.id,
            stickerModel.animationMode.toTimeStretchMode()
        )

        // pag 背景配图
        var bgInputSource: InputSource? = null
        // An empty bgPath leaves bgInputSource null, and parseEntity adds no background
        // replacement in that case.
        if (stickerModel.bgPath.isNotEmpty()) {
            bgInputSource = inputSourceCreator.createImageData(key = getBgKey(stickerModel.id), path = stickerModel.bgPath)
        }

        // pag Image替换 图片资源
        val imageInputSourceList = mutableListOf<InputSource>().apply {
            if (stickerModel.imageItems.isEmpty()) {
                return@apply
            }
            stickerModel.imageItems.forEach {
                // Each image item's source is keyed by getBgKey of its own path, not of the
                // sticker id.
                add(inputSourceCreator.createImageData(key = getBgKey(it.imagePath), path = it.imagePath))
            }
        }

        val stickerEntity = parseEntity(stickerModel, pagInputSource)
        // The image source list is handed over as a read-only view.
        val renderData = RenderData(
            entity = stickerEntity,
            pagInputSource = pagInputSource,
            bgInputSource = bgInputSource,
            imageInputSourceList = Collections.unmodifiableList(imageInputSourceList)
        )
        return renderData
    }
}
