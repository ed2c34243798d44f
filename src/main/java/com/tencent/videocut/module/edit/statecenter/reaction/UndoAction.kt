package com.tencent.videocut.module.edit.statecenter.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 撤销操作
 */
class UndoAction : ReAction, PausePlayer
