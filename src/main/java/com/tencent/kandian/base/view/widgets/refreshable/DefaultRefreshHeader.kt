/*
 * Text-based refresh header: idle and prepare show gray prompt text on a transparent background,
 * refreshing swaps the text for a progress bar, and finishing shows finishText in dark text on a
 * light gray background. Pull distance is ignored, so the header changes only when the phase
 * changes.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.kandian.R

class DefaultRefreshHeader @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null)
    : BaseRefreshHeader(context, attrs) {

    private val mTextView: TextView
    private val mProgressBar: ProgressBar

    init {
        LayoutInflater.from(context).inflate(R.layout.header_refresh_layout, this)
        mTextView = findViewById(R.id.textView)
        mProgressBar = findViewById(R.id.progressBar)
        // Hidden until onRefreshing, since the idle state shows text only.
        mProgressBar.visibility = View.GONE
    }

    /**
     * Idle prompts the user to pull down, and prepare below differs only in asking them to
     * release.
     */
    override fun onRefreshIdle() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "下拉刷新"
        mTextView.setTextColor(context.resources.getColor(R.color.gray))
        this.setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onRefreshPrepare() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "释放刷新"
        mTextView.setTextColor(context.resources.getColor(R.color.gray))
        this.setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onRefreshing() {
        mProgressBar.visibility = View.VISIBLE
        mTextView.visibility = View.GONE
        this.setBackgroundColor(context.resources.getColor(R.color.transparent))
    }

    override fun onPullDown(distance: Float) {}

    /**
     * The light gray background is set only here; the next idle, prepare or refreshing call
     * restores transparency.
     */
    override fun onRefreshFinish() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = finishText
        mTextView.setTextColor(resources.getColor(R.color.black_50))
        this.setBackgroundColor(resources.getColor(R.color.light_gray))
    }
}
