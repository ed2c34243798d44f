package com.tencent.videocut.timeline.widget.videotrack

import android.graphics.Bitmap

/**
 * The frames the timeline shows: a frame of a clip's file at a time, read in the background; the
 * listeners hear when frames asked for are there.
 */
interface IThumbnailProvider {
    /** The frame of [path] at [timeUs] if it is read already; else null, and it is read for [id]. */
    fun getThumbnail(id: Any, path: String, timeUs: Long): Bitmap?

    fun registerListener(listener: IViewThumbnailGeneratedListener)

    fun unRegisterListener(listener: IViewThumbnailGeneratedListener)
}

/** Frames asked for by [id] are read: their times, and the file they were read from. */
fun interface IViewThumbnailGeneratedListener {
    fun onThumbnailGenerated(id: Any, list: List<Long>, container: Any?)
}
