/*
 * Extends the blur view so blurring can be paused while showing a snapshot of the last blurred
 * frame. pauseBlur queues a render of the view into a cached bitmap through ThreadUtils.post and
 * sets isPaused, which turns invalidate into a no-op. While paused with blur disabled, draw paints
 * that bitmap before the library's own draw. resumeBlur clears isPaused and re-enables blur. The
 * two setter overrides copy the algorithm and the enabled flag into fields that pauseBlur and draw
 * check.
 */
package com.tencent.rijvideo.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.thread.ThreadUtils
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView

class XBlurView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : BlurView(
  context, attrs, defStyleAttr
) {

    companion object {
        private const val TAG = "XBlurView"
    }

    private var blurAlgorithm: BlurAlgorithm? = null
    @Volatile
    private var cacheBitmap: Bitmap? = null
    private var cacheCanvas: Canvas? = null
    private var paint: Paint? = null
    private var isPaused = false
    private var blurEnabled = true

    // 暂停前把当前模糊结果缓存到 cacheBitmap, 暂停期间用它绘制
    private fun cacheBlurView() {
        ThreadUtils.post {
            try {
                cacheBitmap?.let {
                    // When the bitmap is reused, clearing it first stops the previous snapshot
                    // from showing through the new one.
                    if (it.hasAlpha()) {
                        it.eraseColor(Color.TRANSPARENT)
                    }
                }
                if (cacheBitmap == null) {
                    // The bitmap is sized from the current measured size and kept across pauses;
                    // once created, it is not resized.
                    cacheBitmap = Bitmap.createBitmap(
                      measuredWidth, measuredHeight,
                      Bitmap.Config.ARGB_8888
                    )
                }
                if (paint == null) {
                    paint = Paint()
                    paint?.isAntiAlias = true
                }
                val realBitmap = cacheBitmap
                if (cacheCanvas == null && realBitmap != null) {
                    cacheCanvas = Canvas(realBitmap)
                }
                blurAlgorithm?.let {
                    val outCanvas = cacheCanvas
                    if (outCanvas != null) {
                        // Goes through the overridden draw below, and from there the library's
                        // draw, rendering into cacheCanvas.
                        draw(outCanvas)
                    } else {
                        cacheBitmap = null
                    }
                    if (Logger.isDebugEnabled()) {
                        Logger.debug(TAG, "run: cache blur finished")
                    }
                }
            } catch (e: Exception) {
                if (Logger.isDebugEnabled()) {
                    Logger.error(TAG, "run: cache blurView error occurred", e)
                }
                // Any failure drops both the bitmap and the canvas, so draw skips the snapshot and
                // the next pause builds them again.
                cacheBitmap = null
                cacheCanvas = null
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // The snapshot is used only when blur is disabled and the view is paused; super.draw still
        // runs afterward in every case.
        if (!blurEnabled && isPaused) {
            cacheBitmap?.let {
                if (Logger.isDebugEnabled()) {
                    Logger.debug(TAG, "draw: use cache bitmap")
                }
                canvas.drawBitmap(it, 0f, 0f, paint)
            }
        }
        try {
            // Exceptions from the library's draw are logged only when debug logging is on, and are
            // never rethrown.
            super.draw(canvas)
        } catch (e: Exception) {
            if (Logger.isDebugEnabled()) {
                Logger.error(TAG, "draw", e)
            }
        }
    }

    override fun invalidate() {
        // While paused, invalidate calls are dropped until resumeBlur clears the flag.
        if (isPaused) {
            return
        }
        super.invalidate()
    }

    fun pauseBlur() {
        if (Logger.isDebugEnabled()) {
            Logger.debug(TAG, "pauseBlur: enable=$blurEnabled")
        }
        // Pausing needs blur enabled and an algorithm set, and a repeat call while already paused
        // does nothing.
        if (!blurEnabled || isPaused || blurAlgorithm == null) {
            return
        }
        cacheBlurView()
        isPaused = true
    }

    fun resumeBlur() {
        if (!isPaused) {
            return
        }
        isPaused = false
        // isPaused is cleared before re-enabling, so invalidate is no longer blocked by the time
        // blur is turned back on.
        setBlurEnabled(true)
    }

    override fun setBlurAlgorithm(algorithm: BlurAlgorithm?): BlurView {
        this.blurAlgorithm = algorithm
        return super.setBlurAlgorithm(algorithm)
    }

    override fun setBlurEnabled(enabled: Boolean): BlurView {
        this.blurEnabled = enabled
        return super.setBlurEnabled(enabled)
    }
}
