/*
 * A pull-to-refresh header that switches between a text label and a progress spinner as the
 * BaseRefreshHeader phase callbacks fire. The constructor inflates the layout and binds both
 * children, and the callbacks rely on that. Idle and prepare show gray text on a transparent
 * background. Refreshing shows only the spinner, and finish shows finishText in darker text on
 * light gray.
 */
package com.tencent.rijvideo.widget.refreshable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import com.tencent.rijvideo.R

class DefaultRefreshHeader : BaseRefreshHeader {
    private var mProgressBar: ProgressBar
    private var mTextView: TextView

    override fun onRefreshIdle() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "\u4e0b\u62c9\u5237\u65b0"
        mTextView.setTextColor(context.resources.getColor(R.color.gray))
        setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onRefreshPrepare() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "\u91ca\u653e\u5237\u65b0"
        mTextView.setTextColor(context.resources.getColor(R.color.gray))
        setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onRefreshing() {
        mProgressBar.visibility = View.VISIBLE
        mTextView.visibility = View.GONE
        // The label text is hidden here but not reset, so each later state sets its own text.
        setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onRefreshFinish() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = finishText
        mTextView.setTextColor(resources.getColor(R.color.black_50))
        // The idle, prepare and refreshing states each set the background back to transparent, so
        // this gray lasts only until the next phase.
        setBackgroundColor(resources.getColor(R.color.light_gray))
    }

    /**
     * Nothing changes during a pull, so the header updates only when the phase changes.
     */
    override fun onPullDown(distance: Float) {

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.header_refresh_layout, this)
        mTextView = findViewById<View>(R.id.textView) as TextView
        mProgressBar = findViewById<View>(R.id.progressBar) as ProgressBar
        // The spinner starts hidden, so only the label shows until refreshing begins.
        mProgressBar.visibility = View.GONE
    }
}
