/*
 * Hosts one render view from RenderViewFactory inside a FrameLayout and relays its surface
 * lifecycle to registered listeners. The render view reports creation, size changes and
 * destruction through NormalCallBack, which updates the ready flag and the cached Surface before
 * notifying every listener. getSurface hands out that Surface only between a create and a destroy
 * event. Size, rotation, scale and axis setters pass through to the render view, and the size and
 * axis setters then re-layout it on the main thread.
 */
package com.tencent.player.core.tp.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Looper
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.logger.Logger
import com.tencent.player.IPlayerVideoView
import com.tencent.thumbplayer.utils.TPThreadUtil
import java.util.concurrent.CopyOnWriteArrayList

class TpVideoView(context: Context, isUseTextureView: Boolean) : FrameLayout(context), IPlayerVideoView {

    /**
     * Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may add or remove listeners
     * during dispatch without a ConcurrentModificationException.
     */
    private val videoViewCallBackList by lazy {
        CopyOnWriteArrayList<IPlayerVideoView.IVideoViewCallback>()
    }
    private val viewCallBack by lazy { NormalCallBack() }
    private val disPlayView: ITpView by lazy {
        val displayView = RenderViewFactory.createRenderView(context, this.isUseTextureView)
        displayView.setViewCallBack(viewCallBack)
        displayView
    }
    /**
     * Below API 14 the texture-view request is ignored and a non-texture render view is used.
     */
    private val isUseTextureView = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
        false
    } else {
        isUseTextureView
    }
    /**
     * Holds the Surface that listeners receive, plus the SurfaceTexture it was built from when a
     * texture view is used.
     */
    private var surfaceObject: SurfaceObject = SurfaceObject()
    private var isSurfaceReady = false
    private var storedSurfaceObject: SurfaceObject? = null
    private var displayViewWidth: Int = 0
    private var displayViewHeight: Int = 0

    init {
        // This FrameLayout fills its parent, and the render view fills it with centered gravity.
        val frameLayoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER
        setLayoutParams(frameLayoutParams)
        addView(disPlayView as View, layoutParams)
    }

    companion object {
        private const val TAG = "TpVideoView"
    }

    private fun callOnSurfaceChanged(surfaceObject: Any?) {
        with(videoViewCallBackList) {
            for (item in this) {
                item?.onSurfaceChanged(surfaceObject)
            }
        }
    }

    private fun callOnSurfaceCreate(surfaceObject: Any?) {
        with(videoViewCallBackList) {
            for (item in this) {
                item?.onSurfaceCreated(surfaceObject)
            }
        }
    }

    private fun callOnSurfaceDestroy(surfaceObject: Any?) {
        with(videoViewCallBackList) {
            for (item in this) {
                item?.onSurfaceDestroy(surfaceObject)
            }
        }
    }

    /**
     * The untyped object must be a SurfaceTexture in texture mode and a SurfaceHolder otherwise;
     * any other type makes the cast throw ClassCastException.
     */
    private fun initSurfaceObject(surfaceObject: Any?) {
        if (isUseTextureView) {
            val textureView = surfaceObject as SurfaceTexture
            // A new Surface is built only when the SurfaceTexture differs from the cached one, and
            // the old Surface is released first. A repeat event with the same texture keeps the
            // existing Surface.
            if (this.surfaceObject.surfaceTexture != textureView) {
                this.surfaceObject.surfaceTexture = textureView
                this.surfaceObject.surface?.release()
                this.surfaceObject.surface = Surface(textureView)
                Logger.d(TAG, "创建Surface实例，Surface=" + this.surfaceObject.surface)
            }
        } else {
            // In holder mode the holder's own Surface is cached as is and is not released here.
            val holder = surfaceObject as SurfaceHolder
            this.surfaceObject.surfaceTexture = null
            this.surfaceObject.surface = holder.surface
        }
    }

    override fun isTextureView(): Boolean {
        return isUseTextureView
    }

    /**
     * Null is ignored and a listener already present is not added twice.
     */
    override fun addVideoViewCallback(callBack: IPlayerVideoView.IVideoViewCallback?) {
        callBack ?: return
        videoViewCallBackList.let {
            it.let {
                if (!it.contains(callBack)) {
                    it.add(callBack)
                }
            }
        }
    }

    override fun getRenderView(): View = disPlayView as View

    override fun getRenderViewHeight(): Int = (disPlayView as View).height

    override fun getRenderViewWidth(): Int = (disPlayView as View).width

    /**
     * Returns null before the first create event and after a destroy event, even though the last
     * Surface stays cached.
     */
    override fun getSurface(): Surface? = if (isSurfaceReady) surfaceObject.surface else null

    override fun getXYAxis(): Int  = disPlayView.getXYAxis()

    override fun isSurfaceReady(): Boolean = isSurfaceReady

    override fun removeVideoViewCallback(callBack: IPlayerVideoView.IVideoViewCallback?) {
        // Passing null removes every listener.
        if (callBack == null) {
            videoViewCallBackList.clear()
        } else {
            videoViewCallBackList.remove(callBack)
        }
   }

    override fun setDegree(degrees: Int): Boolean {
        return disPlayView.setDegree(degrees)
    }

    override fun setFixedSize(videoWidth: Int, videoHeight: Int) {
        Logger.i(TAG, "setFixedSize, vW: $videoWidth, vH: $videoHeight")
        // A zero or negative dimension skips both the size update and the layout request.
        if (videoWidth > 0 && videoHeight > 0) {
            disPlayView.setVideoWidthAndHeight(videoWidth, videoHeight)
            // Layout is requested directly on the main thread and posted to it from any other
            // thread.
            if (Looper.getMainLooper() === Looper.myLooper()) {
                (disPlayView as View).requestLayout()
            } else {
                TPThreadUtil.postRunnableOnMainThread { (disPlayView as View).requestLayout() }
            }
        }
    }

    override fun setScaleParam(scaleParam: Float) {
        disPlayView.setScaleParam(scaleParam)
    }

    override fun setXYAxis(xyAxis: Int) {
        try {
            disPlayView.setXYAxis(xyAxis)
            // Unlike setFixedSize, this always posts the layout request, even when called on the
            // main thread.
            TPThreadUtil.postRunnableOnMainThread { (disPlayView as View).requestLayout(); }
        } catch (e: Exception) {
            Logger.e(TAG, e.message.toString())
        }
     }

     inner class NormalCallBack : ITpView.ViewCreateCallBack {

        override fun onViewChanged(surfaceObject: Any?, w: Int, h: Int) {
            // Repeat sizes are dropped. For example, a second report of 1080x720 neither rebuilds
            // the Surface nor notifies listeners. Because the stored size starts at 0x0, a first
            // report of 0x0 is also dropped.
            if (displayViewWidth == w && displayViewHeight == h) {
                return
            }
            Logger.i(TAG, "onViewChanged, NO: , w: $w, h: $h, pw: $width, ph: $height")
            displayViewWidth = w
            displayViewHeight = h
            initSurfaceObject(surfaceObject)
            callOnSurfaceChanged(surfaceObject)
        }

        override fun onViewCreated(surfaceObject: Any?, width: Int, height: Int) {
            isSurfaceReady = true
            Logger.i(TAG, "onViewCreated, is textrueview: $isUseTextureView, w: $width, h: $height, pw: ${this@TpVideoView.width}, ph: ${this@TpVideoView.height}")
            initSurfaceObject(surfaceObject)
            callOnSurfaceCreate(surfaceObject)
        }
        /**
         * The ready flag is cleared before listeners run, so getSurface already returns null
         * inside their onSurfaceDestroy.
         */
        override fun onViewDestroyed(surfaceObject: Any?): Boolean {
            Logger.i(TAG, "surfaceDestroyed")
            isSurfaceReady = false
            storedSurfaceObject = null
            callOnSurfaceDestroy(surfaceObject)
            // Returns true only above API 19 (KITKAT), so it is false on API 19 and below.
            return Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
        }
    }

    class SurfaceObject {
        var surfaceTexture: SurfaceTexture? = null
        var surface: Surface? = null
    }
}
