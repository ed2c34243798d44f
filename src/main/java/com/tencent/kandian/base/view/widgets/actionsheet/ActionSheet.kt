/*
 * The dialog's content is one vertical white container pinned to the bottom of the window. The
 * title goes to index 0, buttons are inserted just above the cancel row once it exists, and the
 * cancel row is appended at the end. Each button row captures its index when added, so one
 * listener, set at any time, hears which button was tapped.
 */
package com.tencent.kandian.base.view.widgets.actionsheet

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A sheet of choices at the bottom of the screen: an optional title row, one row per button (its index is the
 * order of addButton) and a cancel row.
 */
class ActionSheet private constructor(activity: Activity) : Dialog(activity) {
    val mContentContainer = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
    }
    private var buttonCount = 0
    private var cancelRow: View? = null
    private var onButtonClickListener: OnButtonClickListener? = null

    fun interface OnButtonClickListener {
        fun onClick(view: View, which: Int)
    }

    init {
        setContentView(mContentContainer)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setMainTitle(title: CharSequence) {
        mContentContainer.addView(row(title, Color.GRAY), 0)
    }

    fun addButton(text: CharSequence) {
        // The index is taken before the increment: the first button is 0, the second 1, and so on,
        // whatever title or cancel rows exist.
        val which = buttonCount++
        val row = row(text, Color.BLACK)
        // Reads the listener at click time, so setting it after adding buttons still works.
        row.setOnClickListener { onButtonClickListener?.onClick(it, which) }
        // With a cancel row present, the new row takes its position and pushes cancel down; for
        // title, A, Cancel, B goes to index 2.
        val index = cancelRow?.let { mContentContainer.indexOfChild(it) } ?: mContentContainer.childCount
        mContentContainer.addView(row, index)
    }

    fun addCancelButton(text: CharSequence) {
        val row = row(text, Color.BLACK)
        row.setOnClickListener { cancel() }
        cancelRow = row
        mContentContainer.addView(row)
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        onButtonClickListener = listener
    }

    private fun row(text: CharSequence, color: Int) = RelativeLayout(context).apply {
        // Each row is 52 dp high, which is 156 px at density 3.
        val height = (52 * resources.displayMetrics.density).toInt()
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        addView(TextView(context).apply {
            this.text = text
            setTextColor(color)
            textSize = 16f
        }, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        })
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity?): ActionSheet = ActionSheet(activity!!)
    }
}
