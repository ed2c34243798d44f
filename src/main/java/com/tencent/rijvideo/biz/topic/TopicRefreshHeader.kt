/*
 * Header view that switches between a text label and a progress bar as BaseRefreshHeader reports
 * pull-to-refresh states. The layout is inflated into this view once, and both child views are
 * looked up in init. Each state callback except onPullDown sets both visibilities, so exactly one
 * of the two is shown.
 */
package com.tencent.rijvideo.biz.topic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.widget.refreshable.BaseRefreshHeader

class TopicRefreshHeader(context: Context, attrs: AttributeSet?) : BaseRefreshHeader(context, attrs) {

    private val mProgressBar: ProgressBar
    private val mTextView: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.header_refresh_layout_for_theme, this, true)

        // The casts throw if the inflated layout lacks these ids.
        mTextView = findViewById(R.id.textView) as TextView
        mProgressBar = findViewById(R.id.progressBar) as ProgressBar
        // Hidden until onRefreshing runs.
        mProgressBar.visibility = View.GONE
    }

    override fun onRefreshPrepare() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "释放刷新"
        Logger.log("TopicRefreshHeader", "onRefreshPrepare")
    }

    /**
     * The pull distance is ignored, so the header does not change during the drag.
     */
    override fun onPullDown(distance: Float) {

    }

    override fun onRefreshIdle() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "下拉刷新"
        Logger.log("TopicRefreshHeader", "onRefreshIdle")
    }

    /**
     * Leaves the label text as it was; the next state callback rewrites it before it becomes
     * visible again.
     */
    override fun onRefreshing() {
        mProgressBar.visibility = View.VISIBLE
        mTextView.visibility = View.GONE
    }

    override fun onRefreshFinish() {
        mProgressBar.visibility = View.GONE
        mTextView.visibility = View.VISIBLE
        mTextView.text = "刷新成功"
        Logger.log("TopicRefreshHeader", "onRefreshFinish")
    }

}
