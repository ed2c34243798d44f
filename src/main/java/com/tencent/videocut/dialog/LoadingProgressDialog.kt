/*
 * Shows a centered modal loading dialog with a round progress bar, a percentage label, a
 * description text and a cancel button. onCreateView inflates the layout. onViewCreated then binds
 * it and applies the default bar styling and zero progress. Every setter goes through the lateinit
 * binding, so none may be called before onViewCreated. setupWindow makes the window untitled,
 * transparent, dimmed behind and non-cancelable.
 */
package com.tencent.videocut.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.tencent.tavcut.app.R
import com.tencent.videocut.progressbar.RoundProgressBar
import com.tencent.videocut.rescenter.databinding.DialogLoadingProgressBinding
import com.tencent.videocut.utils.DensityUtils

class LoadingProgressDialog(context: Context?) : DialogWrapper<Any>(context) {

    companion object {
        private const val DEFAULT_PROGRESS_WIDTH_DP = 6F
        private const val DEFAULT_INDICATOR_RADIUS_DP = 2f
        private const val DEFAULT_PROGRESS_FOREGROUND_COLOR = "#FEE545"
        private const val DEFAULT_PROGRESS_BACKGROUND_COLOR = "#33ffffff"
        private const val DEFAULT_INDICATOR_COLOR = "#0b0e12"
        private const val DEFAULT_DIM_AMOUNT = 0.3f
    }

    /**
     * Assigned only in onViewCreated. Calling any setter earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogLoadingProgressBinding

    override fun onCreateView(layoutInflater: LayoutInflater): View {
        return layoutInflater.inflate(R.layout.dialog_loading_progress, null)
    }

    override fun onViewCreated(rootView: View) {
        binding = DialogLoadingProgressBinding.bind(rootView)
        initDefaultParams()
    }

    private fun initDefaultParams() {
        // Sizes are given in dp and converted to pixels, so the ring and indicator keep the same
        // physical size on any screen density.
        binding.progressBar.progressWidth = DensityUtils.dp2px(DEFAULT_PROGRESS_WIDTH_DP)
        binding.progressBar.indicatorRadius = DensityUtils.dp2px(DEFAULT_INDICATOR_RADIUS_DP)
        binding.progressBar.progressForegroundColor = Color.parseColor(DEFAULT_PROGRESS_FOREGROUND_COLOR)
        binding.progressBar.progressBackgroundColor = Color.parseColor(DEFAULT_PROGRESS_BACKGROUND_COLOR)
        binding.progressBar.indicatorColor = Color.parseColor(DEFAULT_INDICATOR_COLOR)
        // Resets both the bar and the label, so the dialog opens showing "0%".
        setProgress(0F)
    }

    fun setCancelClickListener(listener: View.OnClickListener) {
        binding.cancelBtn.setOnClickListener(listener)
    }

    fun setDevText(text: String) {
        binding.descriptionTv.text = text
    }

    fun setDevTextColor(@ColorInt color: Int) {
        binding.descriptionTv.setTextColor(color)
    }

    /**
     * The default label truncates rather than rounds: 42.7 gives "42%". Pass progressText to show
     * any other text.
     */
    fun setProgress(progress: Float, progressText: String = "${progress.toInt()}%") {
        binding.progressBar.updateProgress(progress)
        binding.progressTv.text = progressText
    }

    override fun setupWindow(dialog: Dialog) {
        // Android requires the no-title feature to be requested before the dialog's content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val win = dialog.window
        win?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            // The layout params are read, edited and assigned back, because the window only
            // applies them on assignment.
            val lp = attributes
            lp.gravity = Gravity.CENTER
            lp.dimAmount = DEFAULT_DIM_AMOUNT
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            attributes = lp
            setWindowAnimations(R.style.dialogWindowAnim)
        }
        // Back presses and outside touches do not close the dialog.
        dialog.setCancelable(false)
    }

    override fun onBindData(data: Any?) {
    }

    /**
     * Left empty because the cancel button uses the listener given to setCancelClickListener.
     */
    override fun onClick(v: View?) {
    }
}
