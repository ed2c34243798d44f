/*
 * Implementers receive every new MediaModel and each scene change.
 */
package com.tencent.videocut.base.edit.uimanager

import com.tencent.videocut.model.MediaModel

interface UIBridge {
    fun update(mediaModel: MediaModel)

    /**
     * 更新场景
     */
    fun switchScene(scene: EditUIScene)
}
