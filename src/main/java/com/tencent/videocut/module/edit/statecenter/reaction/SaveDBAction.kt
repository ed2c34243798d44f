package com.tencent.videocut.module.edit.statecenter.reaction

import com.tencent.videocut.reduxcore.ReAction

/**
 * 保存到本地数据的Reaction
 */
class SaveDBAction : ReAction
