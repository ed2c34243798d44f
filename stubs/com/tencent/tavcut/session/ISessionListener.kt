package com.tencent.tavcut.session

import com.tencent.tavcut.rendermodel.RenderModel

/**
 * Stand-in for the TavCut render engine's session listener (the maker's closed SDK, not rebuilt): told after
 * each flush of the new render model and its duration, then that the model was applied.
 */
interface ISessionListener {
    fun onRenderDataChanged(newData: RenderModel, duration: Long) {}

    fun onRenderDataApplied() {}
}
