/*
 * Displays a modal dialog that cannot be dismissed, with a custom ring progress bar, a percentage
 * label, a description line and a cancel control. Construction sets up the window first, then
 * inflates the layout, styles the ring from the companion constants and attaches the content.
 * Callers drive it through setProgress, which updates the ring and the label together. Callers
 * must also supply the cancel listener, because neither the back key nor an outside touch can
 * close it.
 */
package com.tencent.tav.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.tencent.tav.toPx
import com.tencent.tavcut.app.R

class LoadingProgressDialog constructor(context: Context) : Dialog(context) {

    private lateinit var cancelView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var progressBar: RoundProgressBar
    private lateinit var progressView: TextView

    init {
        // This must run before setContentView, because an Android window rejects
        // requestWindowFeature once content has been added.
        setupWindow()

        val dialogContentView = LayoutInflater.from(context)
                .inflate(R.layout.layout_loading_progress_dialog, null)
        progressBar = dialogContentView.findViewById(R.id.progress_bar)
        progressBar.run {
            // Each dp constant passes through toPx before it reaches the ring's pixel-based
            // setters.
            setProgressWidth(DEFAULT_PROGRESS_WIDTH_DP.toPx())
            setIndicatorRadius(DEFAULT_INDICATOR_RADIUS_DP.toPx())
            setProgressForegroundColor(Color.parseColor(DEFAULT_PROGRESS_FOREGROUND_COLOR))
            setProgressBackgroundColor(Color.parseColor(DEFAULT_PROGRESS_BACKGROUND_COLOR))
            setIndicatorColor(Color.parseColor(DEFAULT_INDICATOR_COLOR))
        }
        progressView = dialogContentView.findViewById(R.id.progress_tv)
        descriptionView = dialogContentView.findViewById(R.id.description_tv)
        cancelView = dialogContentView.findViewById(R.id.cancel_btn)
        setContentView(dialogContentView)
    }

    private fun setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A transparent background and zero decor padding let the inflated layout's own shape
            // fill the window.
            decorView.setPadding(0, 0, 0, 0)

            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = DEFAULT_DIM_AMOUNT
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = lp
            setWindowAnimations(R.style.dialogWindowAnim)
        }
        // 禁止使用者手动关闭Dialog
        setCancelable(false)
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        cancelView.setOnClickListener(listener)
    }

    fun setDevText(text: String) {
        descriptionView.text = text
    }

    /**
     * The default label truncates toward zero, so 42.7 shows as 42%. The ring ignores values
     * outside 0 to 100, while the label still takes the given text.
     */
    fun setProgress(progress: Float, progressText: String = "${progress.toInt()}%") {
        progressBar.updateProgress(progress)
        progressView.text = progressText
    }

    companion object {
        private const val DEFAULT_DIM_AMOUNT = 0.3f

        private const val DEFAULT_INDICATOR_COLOR = "#0B0E12"
        private const val DEFAULT_INDICATOR_RADIUS_DP = 2F
        private const val DEFAULT_PROGRESS_BACKGROUND_COLOR = "#33FFFFFF"
        private const val DEFAULT_PROGRESS_FOREGROUND_COLOR = "#FEE545"
        private const val DEFAULT_PROGRESS_WIDTH_DP = 6F
    }
}
