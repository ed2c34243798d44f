/*
 * Maps each editing UI scene to the EditViewContext scene that controls which border views are
 * shown.
 */
package com.tencent.videocut.base.edit.uimanager

import com.tencent.videocut.base.edit.border.EditViewContext

fun EditUIScene.covertToEditScene(): EditViewContext.EditScene {
    return when (this) {
        EditUIScene.STICKER -> EditViewContext.EditScene.STICKER
        EditUIScene.DEFAULT -> EditViewContext.EditScene.NULL
        EditUIScene.PIP -> EditViewContext.EditScene.PIP
        EditUIScene.MULTIMEDIA -> EditViewContext.EditScene.MULTIMEDIA
        // RATIO and BACKGROUND both map to FRAME; CUT, AUDIO, FILTER, EFFECT and PIC_PREVIEW fall
        // through to NULL, as DEFAULT does.
        EditUIScene.RATIO,
        EditUIScene.BACKGROUND -> EditViewContext.EditScene.FRAME
        else -> EditViewContext.EditScene.NULL
    }
}
