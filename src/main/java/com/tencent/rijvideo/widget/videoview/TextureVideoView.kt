/*
 * Plays one video file through a MediaPlayer into this TextureView and sizes the view to the
 * video's aspect ratio. The player is created once in init and reused. start resets it and
 * prepares it asynchronously only when the path changes or nothing is prepared, while stop ends
 * playback and clears the stored video size. The first SurfaceTexture the view receives is kept
 * and given to the player as its Surface, and later availability callbacks reattach that same
 * texture. As a Runnable, the view also polls the player's position on the main looper and reports
 * it to a progress listener while playback runs.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import android.view.View
import com.tencent.rijvideo.common.log.Logger

class TextureVideoView constructor(context: Context?, attrs: AttributeSet?) : TextureView(context, attrs), Runnable, TextureView.SurfaceTextureListener {
    private var mFilePath: String? = null
    /**
     * Created once in init and never replaced; start and stop reuse it through reset.
     */
    private var mMediaPlayer: MediaPlayer
    /**
     * Bound to the main looper, so the progress ticks that run reposts here always execute on the
     * main thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Volatile so that a change made on one thread is seen by readers on another; start clears it
     * before each new prepare, and stop clears it too.
     */
    @Volatile
    private var mIsPrepared = false
    val isPrepared: Boolean
        get() = mIsPrepared
    private var mLooping = false
    /**
     * Video size in pixels; while either value is 0, onMeasure defers to the default TextureView
     * measuring, and stop sets both back to 0.
     */
    private var mWidth = 0
    private var mHeight = 0
    /**
     * The first texture handed to this view, kept so it can be reattached when the view becomes
     * available again.
     */
    private var mSurfaceTexture: SurfaceTexture? = null

    private var mOnProgressChangedListener: OnProgressChangedListener? = null
    private var mCompletionListener: MediaPlayer.OnCompletionListener? = null

    /**
     * When set, measuring keeps the aspect ratio but skips shrinking to fit the parent's bounds;
     * setting it requests a new layout.
     */
    var isCenterCrop = false
        set(flag) {
            field = flag
            requestLayout()
        }

    init {
        mMediaPlayer = VideoMediaPlayer()
        mMediaPlayer.setOnCompletionListener(CompletionHandler(this))
        mMediaPlayer.setOnInfoListener(InfoHandler(this))
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mMediaPlayer.setScreenOnWhilePlaying(false)
        // Registers this view for its own texture lifecycle callbacks below.
        surfaceTextureListener = this
        // The view starts fully transparent, and stop restores that state.
        alpha = 0f
    }

    // Fits the view to the video's aspect ratio within the measure specs
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mWidth != 0 && mHeight != 0) {
            var measuredWidthSpec = widthMeasureSpec
            var measuredHeightSpec = heightMeasureSpec
            // For a view rotated a quarter turn, the width and height specs are swapped so the fit
            // is computed in the video's unrotated frame.
            if (rotation == 90f || rotation == 270f) {
                measuredWidthSpec = heightMeasureSpec
                measuredHeightSpec = widthMeasureSpec
            }
            var viewWidth = View.getDefaultSize(mWidth, measuredWidthSpec)
            var viewHeight = View.getDefaultSize(mHeight, measuredHeightSpec)
            if (mWidth > 0 && mHeight > 0) {
                val widthSpecMode = View.MeasureSpec.getMode(measuredWidthSpec)
                val widthSpecSize = View.MeasureSpec.getSize(measuredWidthSpec)
                val heightSpecMode = View.MeasureSpec.getMode(measuredHeightSpec)
                val heightSpecSize = View.MeasureSpec.getSize(measuredHeightSpec)
                when {
                    // Both sides are fixed, so the video is letterboxed inside the box. For
                    // example, a 1920x1080 video in 1000x1000 gives 1920*1000 > 1000*1080, so the
                    // height shrinks to 1080*1000/1920 = 562 and the result is 1000x562.
                    widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY && !isCenterCrop -> {
                        viewWidth = widthSpecSize
                        viewHeight = heightSpecSize
                        // Compares the video ratio with the box ratio by cross-multiplying, which
                        // avoids the rounding that integer division would add.
                        if (mWidth * viewHeight < viewWidth * mHeight) {
                            viewWidth = mWidth * viewHeight / mHeight
                        } else if (mWidth * viewHeight > viewWidth * mHeight) {
                            viewHeight = mHeight * viewWidth / mWidth
                        } else {
                            viewHeight = heightSpecSize
                            viewWidth = widthSpecSize
                        }
                    }
                    // Width is fixed and height follows the ratio; if that overflows an AT_MOST
                    // height and center crop is off, the height is capped and the width is shrunk
                    // to match.
                    widthSpecMode == View.MeasureSpec.EXACTLY -> {
                        viewWidth = widthSpecSize
                        viewHeight = mHeight * viewWidth / mWidth
                        if (heightSpecMode == View.MeasureSpec.AT_MOST && viewHeight > heightSpecSize && !isCenterCrop) {
                            viewWidth = mWidth * heightSpecSize / mHeight
                            viewHeight = heightSpecSize
                        }
                    }
                    // Height is fixed and width follows the ratio; if that overflows an AT_MOST
                    // width and center crop is off, the width is capped and the height is
                    // recomputed.
                    heightSpecMode == View.MeasureSpec.EXACTLY -> {
                        viewHeight = heightSpecSize
                        viewWidth = mWidth * viewHeight / mHeight
                        if (widthSpecMode == View.MeasureSpec.AT_MOST && viewWidth > widthSpecSize && !isCenterCrop) {
                            viewWidth = widthSpecSize
                            viewHeight = mHeight * viewWidth / mWidth
                        }
                    }
                    else -> {
                        // Neither side is fixed, so this starts from the video's own size and then
                        // shrinks to each AT_MOST limit in turn while keeping the ratio; center
                        // crop plays no part here.
                        viewWidth = mWidth
                        viewHeight = mHeight
                        if (heightSpecMode == View.MeasureSpec.AT_MOST && viewHeight > heightSpecSize) {
                            viewHeight = heightSpecSize
                            viewWidth = mWidth * viewHeight / mHeight
                        }
                        if (widthSpecMode == View.MeasureSpec.AT_MOST && viewWidth > widthSpecSize) {
                            viewWidth = widthSpecSize
                            viewHeight = mHeight * viewWidth / mWidth
                        }
                    }
                }
            }
            setMeasuredDimension(viewWidth, viewHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture?, width: Int, height: Int) {
        // Only the first texture goes to the player, so the player keeps one Surface for the life
        // of the view.
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surface
            mMediaPlayer.setSurface(Surface(surface))
        } else {
            // Reattach the texture the player already renders into
            surfaceTexture = mSurfaceTexture
        }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture?, width: Int, height: Int) {

    }

    /**
     * Returning false tells TextureView not to release the texture, so mSurfaceTexture stays
     * usable for reattachment.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture?): Boolean {
        return false
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture?) {

    }


    var videoPath: String?
        get() = mFilePath
        set(value) {
            mFilePath = value
        }

    fun setLooping(looping: Boolean) {
        mLooping = looping
    }

    fun setOnBufferingUpdateListener(listener: MediaPlayer.OnBufferingUpdateListener) {
        mMediaPlayer.setOnBufferingUpdateListener(listener)
    }

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) {
        mCompletionListener = listener
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener) {
        mOnProgressChangedListener = listener
    }

    /**
     * The default argument reads mFilePath at call time, so a bare start() reuses the last path
     * set through videoPath or a previous start.
     */
    fun start(filePath: String? = mFilePath) {
        start(filePath, 0)
    }

    /**
     * seek is handed only to the prepared handler of a new preparation; when the same path is
     * already prepared, nothing here acts on it.
     */
    fun start(filePath: String?, seek: Int) {
        Logger.i("TextureVideoView", "start: $filePath")
        // Re-prepares only if no path is stored, the path differs, or no preparation has
        // completed; a repeat call with the same prepared path only logs.
        if (mFilePath == null || mFilePath != filePath || !mIsPrepared) {
            try {
                mMediaPlayer.reset()
                mIsPrepared = false
                mMediaPlayer.setDataSource(filePath)
                mMediaPlayer.prepareAsync()
                mMediaPlayer.setOnPreparedListener(PreparedHandler(this, seek))
                mMediaPlayer.setOnSeekCompleteListener(SeekCompleteHandler(this))
            } catch (e: Exception) {
                Logger.e("TextureVideoView", "playVideo Exception: ${e.message}")
                // A setup failure is reported as completion, so listeners are not left waiting for
                // a prepare that never comes.
                mCompletionListener?.onCompletion(mMediaPlayer)
            }

        }
        // Stored even after a failed setup; mIsPrepared stays false, so the next call with the
        // same path still retries.
        mFilePath = filePath
    }

    fun stop() {
        Log.d("TextureVideoView", "stop")
        try {
            // The player is stopped and reset only after a successful prepare; otherwise only the
            // local state below is cleared.
            if (mIsPrepared) {
                mMediaPlayer.stop()
                mMediaPlayer.reset()
            }
        } catch (e: Exception) {
            Log.e("TextureVideoView", "stop: ${e.message}")
        }
        alpha = 0f
        mIsPrepared = false
        // Clearing the size makes the next onMeasure fall back to default measuring.
        mWidth = 0
        mHeight = 0
    }

    fun pause() {
        Logger.i("TextureVideoView", "pause")
        try {
            mMediaPlayer.pause()
        } catch (e: Exception) {
            Logger.e("TextureVideoView", "pause: ${e.message}")
        }
    }

    val currentPosition: Int
        get() {
            // Any player exception reads as position 0.
            return try {
                mMediaPlayer.currentPosition
            } catch (e: Exception) {
                Logger.e("TextureVideoView", "getCurrentPosition: ${e.message}")
                0
            }
        }

    val duration: Int
        get() {
            // Any player exception reads as duration 0.
            return try {
                mMediaPlayer.duration
            } catch (e: Exception) {
                Logger.e("TextureVideoView", "getDuration: ${e.message}")
                0
            }
        }

    /**
     * Progress ticker: while a listener is set and the player is playing, it reposts itself every
     * 1000 / 30 = 33 ms (integer division) and reports the position. Once playback stops or no
     * listener is set, the loop ends and must be posted again to restart.
     */
    override fun run() {
        if (mOnProgressChangedListener != null) {
            if (mMediaPlayer.isPlaying) {
                mHandler.postDelayed(this, 1000 / 30L)
                mOnProgressChangedListener?.onProgressChanged(currentPosition)
            }
        }
    }

    interface OnProgressChangedListener {
        fun onProgressChanged(position: Int)
    }

    companion object
}
