/*
 * Shows a full-screen loading dialog whose inflated layout holds a progress bar and a tip label.
 * Callers switch the bar between indeterminate and determinate modes, and set its value and tip
 * text after construction.
 */
package com.tencent.tav.widgets

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.tavcut.app.R

class LoadingDialog(context: Context) : Dialog(context, R.style.loadingDialog) {

    private lateinit var progressBar: ProgressBar
    private lateinit var tipsView: TextView

    init {
        window?.run {
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        val view = LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, null)
        setContentView(view)
        tipsView = view.findViewById(R.id.tip)
        progressBar = view.findViewById(R.id.loadingImage)
    }

    fun setIndeterminate(indeterminate: Boolean) {
        progressBar.isIndeterminate = indeterminate
    }

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setTip(tips: String) {
        // An empty tip hides the label instead of leaving a blank row, and any other text makes it
        // visible again.
        if (tips.isEmpty()) {
            tipsView.visibility = View.GONE
        } else {
            tipsView.text = tips
            tipsView.visibility = View.VISIBLE
        }
    }
}
