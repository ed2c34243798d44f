/*
 * Sticker layer of EditUiManager. It reuses AbsStickerUIRenderHelper, removes a sticker's border
 * view through the edit context, and treats a sticker as unchanged only when it is equal by ==.
 */
package com.tencent.tav.publisher.compose.uimanager

import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.videocut.base.edit.border.EditViewContext
import com.tencent.videocut.base.edit.uimanager.AbsStickerUIRenderHelper
import com.tencent.videocut.model.StickerModel

internal class StickerUiManager(
    private val editContext: EditViewContext,
    private val composeState: ComposeState
) : AbsStickerUIRenderHelper<ComposeState>(editContext) {
    override fun removePreviewStickerBordView(stickerId: String) {
        editContext.removeView(stickerId)
    }

    override fun isContentTheSame(newModel: StickerModel, oldModel: StickerModel): Boolean {
        return newModel == oldModel
    }
}
