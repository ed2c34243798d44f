package com.tencent.videocut.module.edit.statecenter.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 需要暂停视频播放的 Action
 */
interface PausePlayer : ReAction
