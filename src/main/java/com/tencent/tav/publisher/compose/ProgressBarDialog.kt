/*
 * Shows a non-cancelable dialog with a progress bar, a progress label and a description text.
 * onCreate inflates the layout, applies the default bar styling and sets progress to zero. The
 * setters all write into that binding, so they work only after onCreate has run.
 */
package com.tencent.tav.publisher.compose

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import com.tencent.tav.publisher.databinding.DialogComposeProgressBinding
import com.tencent.videocut.utils.DensityUtils

class ProgressBarDialog(context: Context) : Dialog(context) {

    private lateinit var binding: DialogComposeProgressBinding

    companion object {
        // 默认进度条宽度 6dp
        private const val DEFAULT_PROGRESS_WIDTH_DP = 6f
        private const val DEFAULT_INDICATOR_RADIUS_DP = 2f
        private const val DEFAULT_INDICATOR_COLOR = "#0b0e12"
        private const val DEFAULT_PROGRESS_FOREGROUND_COLOR = "#FEE545"
        private const val DEFAULT_PROGRESS_BACKGROUND_COLOR = "#33ffffff"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // set background transparent.
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        super.onCreate(savedInstanceState)

        binding = DialogComposeProgressBinding.inflate(
            layoutInflater
        ).also {
            setContentView(it.root)

            // 设置默认 UI
            it.progressBar.apply {
                // Sizes are given in dp and converted to pixels, so the bar keeps the same
                // physical size on every screen density.
                setProgressWidth(DensityUtils.dp2px(DEFAULT_PROGRESS_WIDTH_DP))
                setIndicatorRadius(DensityUtils.dp2px(DEFAULT_INDICATOR_RADIUS_DP))
                setProgressForegroundColor(Color.parseColor(DEFAULT_PROGRESS_FOREGROUND_COLOR))
                setProgressBackgroundColor(Color.parseColor(DEFAULT_PROGRESS_BACKGROUND_COLOR))
                setIndicatorColor(Color.parseColor(DEFAULT_INDICATOR_COLOR))
            }
        }
        // Resets both the bar and the label, so the label starts at "0%" through the default text.
        setProgress(0f)
    }

    fun setDevText(text: String) {
        binding.descriptionTv.text = text
    }

    fun setDevTextColor(@ColorInt color: Int) {
        binding.descriptionTv.setTextColor(color)
    }

    /**
     * The default label truncates toward zero, e.g. 42.9f shows as "42%". Pass progressText to
     * show any other label.
     */
    fun setProgress(progress: Float, progressText: String = "${progress.toInt()}%") {
        binding.progressBar.updateProgress(progress)
        binding.progressTv.text = progressText
    }


    override fun show() {
        // This is forced on every show, so the back key cannot dismiss the dialog even if
        // setCancelable(true) was called earlier.
        setCancelable(false)
        super.show()
    }
}
