/*
 * Dispatches a render request as a redux action; requestRenderCounts defaults to one.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.reduxcore.ReAction

data class RequestRenderAction(val requestRenderCounts: Int = 1) : ReAction
