/*
 * Shows an icon and a progress bar over a blurred backdrop. The init block inflates the layout
 * into this view, looks up its three children and sets the blur view to blur its own parent; the
 * setters return the bar itself so calls can be chained.
 */
package com.tencent.rijvideo.widget.videoview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.tencent.rijvideo.R
import compat.blur.support.LegacyBlur
import eightbitlab.com.blurview.BlurAlgorithm
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class VideoFloatBar constructor(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val mIcon: ImageView
    private val mProgressBar: ProgressBar
    private val mBlurView: BlurView
    private val mAlgorithm: BlurAlgorithm

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_video_bar, this)
        mIcon = findViewById(R.id.icon)
        mProgressBar = findViewById(R.id.progress)
        mBlurView = findViewById(R.id.blurView)
        // Picks LegacyBlur below API 17 and RenderScriptBlur from API 17 on.
        mAlgorithm = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            LegacyBlur(context)
        } else {
            RenderScriptBlur(context)
        }
        // The blur view's parent must be a ViewGroup, or this cast throws; that parent is the root
        // whose content is blurred, at radius 20, with no drawable cleared behind each frame.
        mBlurView.setupWith(mBlurView.parent as ViewGroup)
                .setFrameClearDrawable(null)
                .setBlurAlgorithm(mAlgorithm)
                .setBlurRadius(20f)
                .setHasFixedTransformationMatrix(true)
    }

    fun setIcon(resID: Int): VideoFloatBar {
        mIcon.setImageResource(resID)
        return this
    }

    fun setProgress(progress: Int): VideoFloatBar {
        mProgressBar.progress = progress
        return this
    }

    fun setProgressMax(max: Int): VideoFloatBar {
        mProgressBar.max = max
        return this
    }

    fun onDestroy() {
    }
}
