/*
 * Notifies a listener of a changed crop aspect ratio, given as one float.
 */
package com.tencent.tkd.topicsdk.ucrop.callback

interface CropBoundsChangeListener {
    fun onCropAspectRatioChanged(cropRatio: Float)
}
