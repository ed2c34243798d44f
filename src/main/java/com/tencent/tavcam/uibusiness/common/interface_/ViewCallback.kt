package com.tencent.tavcam.uibusiness.common.interface_

import android.app.Activity
import android.view.View

/**
 * Declares what a camera screen host exposes to UI logic: its activity and views, recording
 * duration and panel state, plus hooks for taps and shutdown.
 */
interface ViewCallback {
    fun getActivity(): Activity?
    fun getRecordDuration(): Long
    fun getGLSurfaceView(): View
    fun getRootView(): View
    fun isAnyBottomPanelVisible(): Boolean
    fun onDoubleClick()

    fun onSingleTapUp(view: View, x: Int, y: Int)

    fun shutDown()
}
