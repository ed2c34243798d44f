/*
 * Action reporting the player's total time as a single Long.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.reduxcore.ReAction

data class PlayerTimeChangedAction(val totalTime: Long) : ReAction
