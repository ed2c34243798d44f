package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 贴纸相关
 */
interface StickerAction : ReAction
