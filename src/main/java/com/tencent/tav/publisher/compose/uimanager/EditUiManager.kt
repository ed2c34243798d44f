/*
 * Drives the edit overlay above the video preview. It keeps EditViewContext and each render layer
 * in step on scene switches and model changes, and works out how large the rendered frame appears
 * inside the preview view. It also answers the context's touch hit tests through the accessModels
 * callback, which returns nothing until registerAccessTouchedModels replaces it.
 */
package com.tencent.tav.publisher.compose.uimanager

import android.view.View

import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.videocut.base.edit.border.EditContainerView
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.EditUIScene
import com.tencent.videocut.base.edit.uimanager.UIBridge
import com.tencent.videocut.base.edit.uimanager.covertToEditScene
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel

/**
 * 如果后续新增图层，在[renderLayers]中添加,注意图层顺序
 */
class EditUiManager(
    private val editViewContext: EditViewContext,
    private val composeState: ComposeState,
) {

    /**
     * Layers receive switchScene and update calls in list order.
     */
    private val renderLayers: List<UIBridge> = mutableListOf(
        StickerUiManager(editViewContext, composeState)
    )

    /**
     * Starts as an empty MediaModel, so the first update only reaches the layers if it differs
     * from that.
     */
    private var currentMediaModel: MediaModel = MediaModel()

    var accessModels: (x: Float, y: Float) -> List<Any?> = { _, _ ->
        emptyList()
    }

    init {
        // 根据触摸点命中的模型返回对应的视图 id
        editViewContext.registerAccessTouchedViewId { _x, _y ->
            with(accessModels) {
                val touchedModels = invoke(_x, _y)
                // If nothing was hit, the MULTIMEDIA scene keeps its current id selected; every
                // other scene gets "invalidViewId".
                if (touchedModels.isEmpty()) {
                    return@with when (editViewContext.currentScene) {
                        EditViewContext.EditScene.MULTIMEDIA -> editViewContext.currentId
                        else -> "invalidViewId"
                    }
                }
                return@with when (editViewContext.currentScene) {
                    // When several stickers are hit, the last StickerModel in the returned list
                    // wins.
                    EditViewContext.EditScene.STICKER -> touchedModels.findLast { it is StickerModel }
                        .let { (it as? StickerModel)?.id ?: "invalidViewId" }

                    else -> "invalidViewId"
                }
            }
        }
    }

    /**
     * Fits the render aspect ratio inside the preview. Example: a 1920x1080 render in a 1080x1920
     * preview has ratio 1.78, so the result is 1080x607.5. A null size or zero height returns the
     * full preview size.
     */
    private fun getRenderSizeInPreview(renderSize: SizeF?, previewView: View): SizeF {
        return if (renderSize == null || renderSize.height == 0f) {
            SizeF(previewView.width.toFloat(), previewView.height.toFloat())
        } else {
            val widthRatio = renderSize.width / renderSize.height
            if (widthRatio >= 1f) {
                val width = previewView.width.toFloat()
                val height = width / widthRatio
                // A wide frame that would overflow the preview height is fitted to the height
                // instead.
                if (height > previewView.height) {
                    SizeF(previewView.height * widthRatio, previewView.height.toFloat())
                } else {
                    SizeF(width, height)
                }
            } else {
                val height = previewView.height.toFloat()
                val width = height * widthRatio
                // A tall frame that would overflow the preview width is fitted to the width
                // instead.
                if (width > previewView.width) {
                    SizeF(previewView.width.toFloat(), previewView.width / widthRatio)
                } else {
                    SizeF(width, height)
                }
            }
        }
    }

    fun registerAccessTouchedModels(accessTouchedModels: (x: Float, y: Float) -> List<Any?>) {
        accessModels = accessTouchedModels
    }

    fun setEditContainerView(view: EditContainerView) {
        editViewContext.setEditContainerView(view)
    }

    fun switchScene(scene: EditUIScene?) {
        if (scene == null) return
        val targetScene = scene.covertToEditScene()
        editViewContext.setEditScene(targetScene)
        renderLayers.forEach {
            it.switchScene(scene)
        }
    }

    fun update(newModel: MediaModel) {
        // Skipping equal models avoids pushing redundant updates to the layers. The model is
        // stored only after every layer has received it.
        if (newModel == currentMediaModel) return
        renderLayers.forEach {
            it.update(newModel)
        }
        currentMediaModel = newModel
    }

    fun updateRenderSize(renderSize: SizeF, previewView: View) {
        // A width of 0 means the view has not been laid out yet, so the work is posted to run
        // later, when a real size is available.
        if (previewView.width == 0) {
            previewView.post {
                updateRenderSizeInternal(renderSize, previewView)
            }
        } else {
            updateRenderSizeInternal(renderSize, previewView);
        }
    }

    private fun updateRenderSizeInternal(renderSize: SizeF?, previewView: View) {
        val previewRenderSize = getRenderSizeInPreview(renderSize, previewView)
        // The second argument is the preview width over the render width, for example 1080/1920 =
        // 0.5625. The third is the render height over 1280, or 1 when there is no render size.
        editViewContext.setRenderSize(
            previewRenderSize,
            previewRenderSize.width / (renderSize?.width ?: previewView.width.toFloat()),
            renderSize?.height?.let { it / 1280f } ?: 1f
        )
    }
}
