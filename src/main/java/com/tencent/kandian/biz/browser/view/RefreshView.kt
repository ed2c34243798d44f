package com.tencent.kandian.biz.browser.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Wraps the browser's web view: follows the page's pull past its top (over-scroll) and, once a page asked for
 * pull-down refresh (a refresh listener is set), starts a refresh when the pull was deep enough.
 */
class RefreshView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The strip above the page that shows the refresh state and its result. */
    class Header(context: Context) : TextView(context) {
        init {
            gravity = Gravity.CENTER
        }

        fun setHeaderBgColor(color: Int) = setBackgroundColor(color)

        /** [result] 0 is success, any other value a failure; [text] is what the page gave to show. */
        fun showResult(result: Int, text: String) {
            this.text = text
            tag = result
        }
    }

    val mHeader = Header(context)
    private var onRefreshListener: (() -> Unit)? = null
    private var overScrollEnabled = true
    private var pulled = 0
    var isRefreshing = false
        private set

    init {
        addView(mHeader, LayoutParams(LayoutParams.MATCH_PARENT, REFRESH_DISTANCE))
        mHeader.visibility = GONE
    }

    fun setOnRefreshListener(listener: (() -> Unit)?) {
        onRefreshListener = listener
    }

    fun enableOverScroll(enable: Boolean) {
        overScrollEnabled = enable
        if (!enable) onBack()
    }

    fun onOverScroll(deltaY: Int) {
        if (!overScrollEnabled || isRefreshing) return
        pulled = deltaY
        mHeader.visibility = VISIBLE
        translationY = deltaY / 2f
    }

    fun onBack() {
        // A pull deeper than the header starts a refresh when a page listens for one.
        val listener = onRefreshListener
        if (overScrollEnabled && listener != null && !isRefreshing && pulled / 2 >= REFRESH_DISTANCE) {
            isRefreshing = true
            translationY = REFRESH_DISTANCE.toFloat()
            listener()
        } else if (!isRefreshing) {
            reset()
        }
        pulled = 0
    }

    fun onRefreshComplete() {
        isRefreshing = false
        reset()
    }

    private fun reset() {
        translationY = 0f
        mHeader.visibility = GONE
    }

    companion object {
        private const val REFRESH_DISTANCE = 150
    }
}
