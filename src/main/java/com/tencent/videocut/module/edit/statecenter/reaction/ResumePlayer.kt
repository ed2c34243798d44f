package com.tencent.videocut.module.edit.statecenter.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 恢复视频播放的 Action
 */
interface ResumePlayer : ReAction
