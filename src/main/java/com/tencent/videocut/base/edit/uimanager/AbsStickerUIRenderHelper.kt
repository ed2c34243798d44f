/*
 * Mirrors the stickers of a MediaModel as border views in an EditViewContext, keyed by sticker id.
 * A new sticker always gets a view built from its centre, scale, size, scale limits and negated
 * rotation. Removals and updates act only while the current scene is STICKER; in other scenes they
 * do nothing. Subclasses supply how a border view is removed.
 */
package com.tencent.videocut.base.edit.uimanager

import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.utils.getTransformSizeByType
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.reduxcore.StateType
import com.tencent.videocut.render.model.EditViewTransform

abstract class AbsStickerUIRenderHelper<State : StateType>(private val editContext: EditViewContext) : AbsListUIRender<StickerModel>() {
    override fun selector(mediaModel: MediaModel): List<StickerModel> {
        // The order of the map's values decides the positions the diff works on.
        return mediaModel.stickers.values.toList()
    }

    override fun addModel(model: StickerModel) {
        addPreviewStickerBorder(model)
    }

    private fun addPreviewStickerBorder(model: StickerModel) {
        val editViewInfo = EditViewTransform()
        editViewInfo.anchorX = model.centerX
        editViewInfo.anchorY = model.centerY
        editViewInfo.scale = model.scale
        editViewInfo.size = model.getTransformSizeByType()
        // Rotation is negated before it reaches the view, so a sticker rotation of 30 becomes -30.
        editViewInfo.rotation = -1 * model.rotate
        editViewInfo.minScaleConfig = model.minScale
        editViewInfo.maxScaleConfig = model.maxScale
        // Stickers carrying caption info are added without the operation controls.
        val withOperation = model.captionInfo == null
        editContext.addView(model.id, editViewInfo, withOperation)
    }

    override fun getItemIdentity(model: StickerModel): String {
        return model.id
    }

    override fun removeModel(model: StickerModel) {
        if (currentScene == EditUIScene.STICKER) {
            removePreviewStickerBordView(model.id)
        }
    }

    abstract fun removePreviewStickerBordView(stickerId: String)

    override fun updateModel(newModel: StickerModel, oldModel: StickerModel) {
        if (currentScene == EditUIScene.STICKER) {
            val editViewInfo = EditViewTransform()
            editViewInfo.anchorX = newModel.centerX
            editViewInfo.anchorY = newModel.centerY
            editViewInfo.scale = newModel.scale
            editViewInfo.size = newModel.getTransformSizeByType()
            editViewInfo.rotation = -1 * newModel.rotate
            editViewInfo.minScaleConfig = newModel.minScale
            editViewInfo.maxScaleConfig = newModel.maxScale
            // A size with zero or negative width or height skips the view update, leaving the
            // previous transform in place.
            if (editViewInfo.size.width > 0
                && editViewInfo.size.height > 0
            ) {
                editContext.updateView(editViewInfo)
            }
        }
    }

}
