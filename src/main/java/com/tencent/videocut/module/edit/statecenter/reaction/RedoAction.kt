package com.tencent.videocut.module.edit.statecenter.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 恢复操作
 */
class RedoAction : ReAction, PausePlayer
