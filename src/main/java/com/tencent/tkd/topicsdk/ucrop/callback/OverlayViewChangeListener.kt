/*
 * Notifies a listener of an updated crop rectangle, which may arrive as null.
 */
package com.tencent.tkd.topicsdk.ucrop.callback

import android.graphics.RectF

interface OverlayViewChangeListener {
    fun onCropRectUpdated(cropRect: RectF?)
}
