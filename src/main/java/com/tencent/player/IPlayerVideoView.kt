package com.tencent.player

import android.view.Surface
import android.view.View

import androidx.annotation.IntDef

interface IPlayerVideoView {
    fun getRenderView(): View?
    /**
     * get valid surface before use
     */
    fun getSurface(): Surface?
    fun getRenderViewWidth(): Int
    fun getRenderViewHeight(): Int
    fun isSurfaceReady(): Boolean
    fun getXYAxis(): Int


    fun setXYAxis(xyAxis: Int)
    fun isTextureView(): Boolean
    /**
     * The argument is typed Any? so that either a surface or a holder can be passed. Receivers
     * must check its type.
     */
    interface IVideoViewCallback {
        /**
         * invoked when the underlying surface is created, you may safely obtain a surface from video view here.
         */
        fun onSurfaceCreated(surfaceOrHolder: Any?)

        /**
         * invoked when the underlying surface is destroyed, you should completely release the surface here.
         */
        fun onSurfaceDestroy(surfaceOrHolder: Any?)

        /**
         * invoked when the underlying surface changes.
         */
        fun onSurfaceChanged(surfaceOrHolder: Any?)
    }

    fun setFixedSize(videoWidth: Int, videoHeight: Int)

    fun addVideoViewCallback(callBack: IVideoViewCallback?)

    fun removeVideoViewCallback(callBack: IVideoViewCallback?)

    fun setScaleParam(scale: Float)

    fun setDegree(degree: Int): Boolean

    /**
     * The values are not contiguous (0, 1, 2, 6), so do not use them as an index. Source retention
     * means only lint enforces them.
     */
    @IntDef(PLAYER_SCALE_ORIGINAL_RATIO, PLAYER_SCALE_BOTH_FULLSCREEN, PLAYER_SCALE_ORIGINAL_FULLSCREEN, PLAYER_SCALE_ORIGINAL_RATIO_SQUARE)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PlayerScaleType

    @IntDef(EXT_RENDER_TYPE_NORMAL, EXT_RENDER_TYPE_VR, EXT_RENDER_TYPE_VIDEO_FILTER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ExtRenderType
    companion object {
        const val PLAYER_SCALE_ORIGINAL_RATIO= 0 // 播放内容保持原比例，画面会以上下或左右黑边填满视图，不会拉伸变形。

        const val PLAYER_SCALE_BOTH_FULLSCREEN = 1 // 播放内容拉伸到完全填满视图，不保持比例，会拉伸变形。

        const val PLAYER_SCALE_ORIGINAL_FULLSCREEN = 2 // 播放内容拉伸到内容长边匹配(比例完全填满)，短变黑边对齐，不会拉伸变形

        const val PLAYER_SCALE_ORIGINAL_RATIO_SQUARE = 6

        const val EXT_RENDER_TYPE_NORMAL = 0 // default, don't enable any external render

        const val EXT_RENDER_TYPE_VR = 1 //  use internal VR render

        const val EXT_RENDER_TYPE_VIDEO_FILTER = 2  // use internal video filter(experiment)

    }
}
