/*
 * Builds the surface a video is drawn on, a TextureView or a SurfaceView behind the same ITpView.
 * Each view keeps its video size, scale type, scale and rotation in its own Measure, and in
 * onMeasure it takes the size Measure returns. Setters only store values, which are read at the
 * next measure pass. Surface lifecycle events go to the ViewCreateCallBack, with the
 * SurfaceTexture or the SurfaceHolder as the surface object.
 */
package com.tencent.player.core.tp.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import com.tencent.player.IPlayerVideoView
import com.tencent.player.TextureSize
import com.tencent.player.handleMeasureFullScreen
import com.tencent.player.handleMeasureSquare

/**
 * Makes the render view of TpVideoView.
 */
object RenderViewFactory {

    /**
     * The flag alone picks the class; both start with no callback, so surface events that come
     * before setViewCallBack are dropped.
     */
    fun createRenderView(context: Context, isUseTextureView: Boolean): ITpView =
        if (isUseTextureView) TpTextureView(context) else TpSurfaceView(context)

    /** Video size, scale type, scale and rotation shared by both views. */
    private class Measure {
        // Stays zero until the player reports a size; measure keeps the view's own size while
        // either side is zero or less.
        var videoWidth = 0
        var videoHeight = 0
        var xyAxis = IPlayerVideoView.PLAYER_SCALE_ORIGINAL_RATIO
        var scale = 1f
        var degree = 0

        /**
         * The size for the view's measure specs: the view's size unless the video size is known;
         * then fitted (original ratio), filled (original fullscreen), stretched (both fullscreen) or
         * fitted into a square.
         */
        fun measure(width: Int, height: Int): TextureSize {
            if (videoWidth <= 0 || videoHeight <= 0) return TextureSize(width, height)
            // A quarter turn swaps the sides: at 90 or 270 degrees a 1920x1080 video is fitted as
            // 1080x1920.
            val (vw, vh) = if (degree % 180 == 90) videoHeight to videoWidth else videoWidth to videoHeight
            val size = TextureSize(width, height)
            // Fit example: a 1080x1920 view and a 1920x1080 video give 1080*1080 = 1166400, not
            // above 1920*1920, so the height becomes 1080*1080/1920 = 607.
            when (xyAxis) {
                IPlayerVideoView.PLAYER_SCALE_BOTH_FULLSCREEN -> Unit
                IPlayerVideoView.PLAYER_SCALE_ORIGINAL_FULLSCREEN -> handleMeasureFullScreen(size, vw, vh)
                IPlayerVideoView.PLAYER_SCALE_ORIGINAL_RATIO_SQUARE -> handleMeasureSquare(size, vw, vh)
                else -> if (width * vh > height * vw) size.width = height * vw / vh else size.height = width * vh / vw
            }
            // The scale is applied after the scale type, and toInt truncates: 1080x607 at 1.5
            // becomes 1620x910. vScale passes through unscaled.
            return TextureSize((size.width * scale).toInt(), (size.height * scale).toInt(), size.vScale)
        }

        fun setDegree(view: View, degree: Int): Boolean {
            // Any other angle is refused, and the stored degree and rotation stay as they were.
            if (degree % 90 != 0) return false
            this.degree = degree
            // The view itself is rotated; measure reads the stored degree on the next pass to swap
            // the video's sides.
            view.rotation = degree.toFloat()
            return true
        }
    }

    private class TpTextureView(context: Context) : TextureView(context), ITpView, TextureView.SurfaceTextureListener {
        private val m = Measure()
        private var callBack: ITpView.ViewCreateCallBack? = null

        init {
            surfaceTextureListener = this
        }

        override fun setViewCallBack(callBack: ITpView.ViewCreateCallBack?) {
            this.callBack = callBack
        }

        override fun setVideoWidthAndHeight(videoWidth: Int, videoHeight: Int) {
            m.videoWidth = videoWidth
            m.videoHeight = videoHeight
        }

        override fun setScaleParam(scale: Float) {
            m.scale = scale
        }

        override fun getXYAxis(): Int = m.xyAxis

        override fun setXYAxis(xyAxis: Int) {
            m.xyAxis = xyAxis
        }

        override fun setDegree(degree: Int): Boolean = m.setDegree(this, degree)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // getDefaultSize with 0 takes the spec size for EXACTLY and AT_MOST and 0 for
            // UNSPECIFIED. super.onMeasure is not called, so setMeasuredDimension is required.
            val size = m.measure(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
            setMeasuredDimension(size.width, size.height)
        }

        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            callBack?.onViewCreated(surface, width, height)
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
            callBack?.onViewChanged(surface, width, height)
        }

        /**
         * With no callback, true is returned and the TextureView releases the SurfaceTexture
         * itself.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean =
            callBack?.onViewDestroyed(surface) ?: true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
    }

    private class TpSurfaceView(context: Context) : SurfaceView(context), ITpView, SurfaceHolder.Callback {
        private val m = Measure()
        private var callBack: ITpView.ViewCreateCallBack? = null

        init {
            holder.addCallback(this)
        }

        override fun setViewCallBack(callBack: ITpView.ViewCreateCallBack?) {
            this.callBack = callBack
        }

        override fun setVideoWidthAndHeight(videoWidth: Int, videoHeight: Int) {
            m.videoWidth = videoWidth
            m.videoHeight = videoHeight
        }

        override fun setScaleParam(scale: Float) {
            m.scale = scale
        }

        override fun getXYAxis(): Int = m.xyAxis

        override fun setXYAxis(xyAxis: Int) {
            m.xyAxis = xyAxis
        }

        override fun setDegree(degree: Int): Boolean = m.setDegree(this, degree)

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val size = m.measure(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
            setMeasuredDimension(size.width, size.height)
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            // surfaceCreated brings no size, so the view's current width and height are sent.
            callBack?.onViewCreated(holder, width, height)
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            callBack?.onViewChanged(holder, width, height)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            // The callback's Boolean is dropped, since SurfaceHolder.Callback returns nothing.
            callBack?.onViewDestroyed(holder)
        }
    }
}
