/*
 * Lazily fills an LRU cache of scaled timeline thumbnails keyed by path and time: a miss returns
 * null, queues one decode on a single background thread, and later tells every registered listener
 * on the main thread that the frame is ready.
 */
package com.tencent.tav.publisher.compose.base

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import com.tencent.videocut.thumbnail.ThumbnailProviderManager
import com.tencent.videocut.timeline.widget.videotrack.IThumbnailProvider
import com.tencent.videocut.timeline.widget.videotrack.IViewThumbnailGeneratedListener
import java.util.concurrent.Executors

/**
 * The editor's thumbnails for its timeline: frames of the clips ComposeActivity gave
 * [ThumbnailProviderManager], read on a background thread, scaled down and kept; the listeners hear on
 * the main thread when a frame asked for is there.
 */
object ThumbnailProviderImpl : IThumbnailProvider {
    private const val TAG = "ComposeActivity"
    private const val THUMB_WIDTH = 160
    private const val CACHE_SIZE = 200

    private val cache = LruCache<String, Bitmap>(CACHE_SIZE)
    private val pending = HashSet<String>()
    private val listeners = LinkedHashSet<IViewThumbnailGeneratedListener>()
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getThumbnail(id: Any, path: String, timeUs: Long): Bitmap? {
        val key = "$path@$timeUs"
        cache.get(key)?.let { return it }
        // A key already queued is not queued again, so repeated misses while a frame loads cost
        // one decode.
        synchronized(pending) { if (!pending.add(key)) return null }
        executor.execute {
            val frame = ThumbnailProviderManager.getBitmapByTime(timeUs, TAG, path)
            val thumb = frame?.let {
                // Frames at most 160 px wide are kept as they are; wider ones scale to width 160
                // keeping the ratio, e.g. 1280x720 to 160x90, with the height raised to 1 for very
                // flat frames.
                if (it.width <= THUMB_WIDTH) it
                else Bitmap.createScaledBitmap(it, THUMB_WIDTH, (it.height * THUMB_WIDTH / it.width).coerceAtLeast(1), true)
            }
            mainHandler.post {
                // Removed even when no frame came back, so a later request tries the decode again.
                synchronized(pending) { pending.remove(key) }
                if (thumb != null) {
                    cache.put(key, thumb)
                    // Iterates a copy so a listener may unregister itself during the callback.
                    listeners.toList().forEach { it.onThumbnailGenerated(id, listOf(timeUs), path) }
                }
            }
        }
        return null
    }

    override fun registerListener(listener: IViewThumbnailGeneratedListener) {
        listeners.add(listener)
    }

    override fun unRegisterListener(listener: IViewThumbnailGeneratedListener) {
        listeners.remove(listener)
    }
}
