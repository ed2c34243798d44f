/*
 * Shows caller-supplied content as a bottom sheet inside a full-screen transparent dialog.
 * onCreate sets up the window, inflates the container layout, adds customView to rootView and
 * slides it up from below. Any dismiss() call, including the one a back-key cancel makes, first
 * slides rootView down and only closes the dialog once that animation ends. Touches on the
 * surrounding contentView start the close, while rootView consumes its own touches.
 */
package com.tencent.kandian.base.share.widgets

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import com.tencent.kandian.R
import com.tencent.kandian.log.QLog

/**
 * share action sheet 弹窗组件。
 * @param context 调用这个弹窗的Activity 实例
 */
class ShareSlidingDialog(
    context: Activity, // 调用这个弹窗的Activity 实例
    private val customView: View,
    private val customViewLp: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    , private val dialogDismiss: DialogInterface.OnDismissListener? = null
) : Dialog(context, android.R.style.Theme_Black_NoTitleBar) {
    /**
     * Assigned in onCreate; calling dismiss() before then would throw, since slidingDown reads it.
     */
    private lateinit var rootView: RelativeLayout

    /**
     * 触摸contentView时隐藏弹窗，rootView消费自身的touch事件
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setCancelOnTouchOutside() {
        // ContentView点击事件返回false，弹窗隐藏
        findViewById<View>(R.id.contentView).setOnTouchListener { _, _ ->
            dismiss()
            // Returning false on the down event stops the rest of the gesture from reaching this
            // listener.
            false
        }
        // Returning true consumes every touch that lands on rootView itself.
        rootView.setOnTouchListener { _, _ -> true }
    }

    /**
     * 修改状态栏的样式为透明
     */
    private fun setTranslucentStatusBar() {
        val window = window
        // statusBarColor exists from API 21 and only takes effect with
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set; the layout flags let the content extend behind
        // the status bar.
        if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.run {
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

                statusBarColor = Color.TRANSPARENT
            }
        }
    }

    /**
     * contentView的滑动动画
     */
    private fun sliding(view: View, startTranslationY: Float, endTranslationY: Float, duration: Long, animEndCallback: (() -> Unit)? = null) {
        // Writes each animated value straight into translationY; the optional callback runs from
        // onAnimationEnd.
        val animator = ValueAnimator.ofFloat(startTranslationY, endTranslationY).apply {
            addUpdateListener {
                view.translationY = it.animatedValue as Float
            }
            if (animEndCallback != null) {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator?) {}
                    override fun onAnimationEnd(animation: Animator?) {
                        animEndCallback.invoke()
                    }
                    override fun onAnimationCancel(animation: Animator?) {}
                    override fun onAnimationStart(animation: Animator?) {}
                })
            }
        }
        animator.duration = duration
        animator.start()
    }

    /**
     * 滑出dialog
     */
    private fun slidingDown() {
        // Moves the sheet down by its own height, e.g. from 0 to 600 px over 200 ms, then calls
        // Dialog's own dismiss from the end callback. The log line runs as the animation starts,
        // not when it ends.
        sliding(rootView, 0F, rootView.height.toFloat(), 200){
            super.dismiss()
        }
        QLog.i(TAG, "share dialog is dismiss")
    }

    /**
     * 滑入dialog
     */
    private fun slidingUp() {
        // Hidden first because height reads 0 before layout; posting defers reading it until after
        // the queued layout pass. The sheet then slides from its full height to 0 over 200 ms.
        rootView.visibility = View.INVISIBLE
        rootView.post {
            rootView.visibility = View.VISIBLE
            sliding(rootView, rootView.height.toFloat(), 0F, 200)
        }
        QLog.i(TAG, "share dialog is created")
    }

    /**
     * Replaces the immediate close with the slide-out; the real close is super.dismiss in
     * slidingDown's callback.
     */
    override fun dismiss() {
        slidingDown()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.run {
            // requestFeature must be called before setContentView, which is why the window is
            // configured ahead of the content.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The window fills the screen, so the built-in outside-touch cancel is off and the
            // contentView listener does that job; back still cancels, which goes through
            // dismiss().
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }

        setTranslucentStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.share_sliding_dialog)
        rootView = findViewById(R.id.rootView)
        rootView.addView(customView, customViewLp)
        // Must follow the rootView assignment, since the listener setup reads that lateinit field.
        setCancelOnTouchOutside()
        // Every path that closes the sheet (touch outside, back key, an item tap) ends in
        // super.dismiss, which calls dialogDismiss.
        setOnDismissListener(dialogDismiss)
        slidingUp()
    }

    companion object {
        private const val TAG: String = "ShareSlidingDialog"
    }
}
