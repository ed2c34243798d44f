package com.tencent.tavcam.uibusiness.common.interface_

import android.app.Activity
import android.view.View

interface ViewCallback {
    /**
     * May be null, so check it before use.
     */
    val activity: Activity?
    val recordDuration: Long
    fun getGLSurfaceView(): View
    val rootView: View
    fun isAnyBottomPanelVisible(): Boolean
    fun onDoubleClick()

    fun onSingleTapUp(view: View, x: Int, y: Int)

    fun shutDown()
}
