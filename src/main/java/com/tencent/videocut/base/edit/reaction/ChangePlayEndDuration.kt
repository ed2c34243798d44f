/*
 * Reducer action carrying a single Long seek value for the play end.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.reduxcore.ReAction

data class ChangePlayEndDuration(val seek: Long) : ReAction
