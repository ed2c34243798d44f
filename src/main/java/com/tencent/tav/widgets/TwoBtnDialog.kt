/*
 * Presents a modal two-button confirmation dialog with optional title and message lines. The
 * constructor removes the title bar, inflates the layout, makes the dialog non-cancelable, sizes
 * and dims the window, then wires both buttons. Each button reports to the optional
 * ActionClickListener and then dismisses the dialog, so the buttons are the only way to close it.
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

class TwoBtnDialog constructor(context: Context) : Dialog(context) {

    private var clickListener: ActionClickListener? = null
    private lateinit var desText: TextView
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: TextView
    private lateinit var titleText: TextView

    init {
        // This must come before setContentView, because the window refuses feature requests after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_two_btn_dialog, null)
        titleText = dialogView.findViewById(R.id.title)
        desText = dialogView.findViewById(R.id.message)
        negativeBtn = dialogView.findViewById(R.id.negative_button)
        positiveBtn = dialogView.findViewById(R.id.positive_button)
        setContentView(dialogView)
        setCancelable(false)

        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.let {lp ->
                lp.gravity = Gravity.CENTER
                lp.width = DIALOG_WIDTH.toPx()
                lp.dimAmount = DIM_AMOUNT
                // Reassigning attributes pushes the edited gravity, width and dim amount to the
                // window.
                attributes = lp
            }
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        initListener()
    }

    private fun initListener() {
        negativeBtn.setOnClickListener {
            // The listener runs before dismiss, and when no listener is set the click only closes
            // the dialog.
            clickListener?.onNegativeBtnClick()
            dismiss()
        }

        positiveBtn.setOnClickListener {
            clickListener?.onPositiveBtnClick()
            dismiss()
        }
    }

    fun setActionClickListener(clickListener: ActionClickListener?) {
        this.clickListener = clickListener
    }

    fun setDescWording(desc: CharSequence) {
        // Empty text is skipped, which leaves the view's visibility and text as they were.
        if (desc.isNotEmpty()) {
            desText.visibility = View.VISIBLE
            desText.text = desc
        }
    }

    fun setNegativeBtnName(actionName: CharSequence) {
        negativeBtn.text = actionName
    }

    fun setPositiveBtnName(actionName: CharSequence) {
        positiveBtn.text = actionName
    }

    fun setTitleWording(title: CharSequence) {
        // The same rule as the description applies: only non-empty text shows and fills the title.
        if (title.isNotEmpty()) {
            titleText.visibility = View.VISIBLE
            titleText.text = title
        }
    }

    companion object {
        private const val DIALOG_WIDTH = 260F
        private const val DIM_AMOUNT = 0.3f
    }

    interface ActionClickListener {
        fun onNegativeBtnClick()
        fun onPositiveBtnClick()
    }
}
