package com.tencent.player.core.tp.view

/**
 * The view a video is drawn on (a TextureView or a SurfaceView), sized for the video by its scale
 * type (IPlayerVideoView.PLAYER_SCALE_*).
 */
interface ITpView {
    interface ViewCreateCallBack {
        fun onViewCreated(surfaceObject: Any?, width: Int, height: Int)

        fun onViewChanged(surfaceObject: Any?, w: Int, h: Int)

        fun onViewDestroyed(surfaceObject: Any?): Boolean
    }

    fun setViewCallBack(callBack: ViewCreateCallBack?)

    fun setVideoWidthAndHeight(videoWidth: Int, videoHeight: Int)

    fun setScaleParam(scale: Float)

    fun getXYAxis(): Int

    fun setXYAxis(xyAxis: Int)

    /**
     * Only multiples of 90 are taken.
     */
    fun setDegree(degree: Int): Boolean
}
