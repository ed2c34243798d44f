/*
 * Host hooks for touch-driven swapping of selected media: the root view, each swap, and the end of
 * swapping.
 */
package com.tencent.videocut.picker

import android.view.ViewGroup

interface ITouchSelectedMediaProxy {
    fun getRootView(): ViewGroup
    fun onMediaSwapped(from: Int, to: Int)
    fun onMediaSwapFinished(isSwapping: Boolean, index: Int = -1)
}
