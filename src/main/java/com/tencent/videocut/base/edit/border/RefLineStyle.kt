package com.tencent.videocut.base.edit.border

/** The reference lines shown while a frame snaps to its container's centre: colour and line width in pixels. */
data class RefLineStyle(val color: Int, val width: Int)
