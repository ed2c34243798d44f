/*
 * Action telling whether the player is playing, as one Boolean.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.reduxcore.ReAction

data class ChangePlayerStatusAction(val isPlaying: Boolean) : ReAction
