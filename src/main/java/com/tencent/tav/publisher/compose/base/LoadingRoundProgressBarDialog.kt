/*
 * Shows a non-cancelable dialog with a round progress bar, a progress label and a description
 * line. onCreate inflates the binding, styles the bar and resets progress to 0. setDevText,
 * setDevTextColor and setProgress all write into that lateinit binding, so they work only after
 * onCreate has run, which happens on the first show().
 */
package com.tencent.tav.publisher.compose.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import com.tencent.tav.publisher.databinding.DialogComposeLoadingProgressBinding
import com.tencent.videocut.utils.DensityUtils

class LoadingRoundProgressBarDialog(
    context: Context,
) : Dialog(context) {

    companion object {
        private const val DEFAULT_PROGRESS_WIDTH_DP = 4.0f
        private const val DEFAULT_INDICATOR_RADIUS_DP = 2.0f
        private const val DEFAULT_PROGRESS_BACKGROUND_COLOR = "#33ffffff"
    }

    private lateinit var binding: DialogComposeLoadingProgressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window background is made transparent before the layout is inflated and set, so only
        // the layout's own drawing shows.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        binding = DialogComposeLoadingProgressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.progressBar.apply {
            setProgressWidth(DensityUtils.dp2px(DEFAULT_PROGRESS_WIDTH_DP))
            setIndicatorRadius(DensityUtils.dp2px(DEFAULT_INDICATOR_RADIUS_DP))
            setProgressForegroundColor(Color.WHITE)
            setProgressBackgroundColor(Color.parseColor(DEFAULT_PROGRESS_BACKGROUND_COLOR))
        }
        // Starts the bar empty and sets the label to "0%".
        setProgress(0)
    }

    fun setDevText(text: String) {
        with(binding) {
            descriptionTv.text = text
        }
    }

    fun setDevTextColor(@ColorInt color: Int) {
        with(binding) {
            descriptionTv.setTextColor(color)
        }
    }

    /**
     * progressText defaults to the value plus a percent sign, e.g. 42 gives "42%", and the bar
     * gets 42.0f.
     */
    fun setProgress(progress: Int, progressText: String = "${progress}%") {
        with(binding) {
            progressBar.updateProgress(progress.toFloat())
            progressTv.text = progressText
        }
    }

    override fun show() {
        // Each show resets cancelable to false, so an earlier setCancelable(true) does not let
        // back press dismiss the dialog.
        setCancelable(false)
        super.show()
    }
}
