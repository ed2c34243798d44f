/*
 * Load-more footer built from an inflated layout that stays hidden until loading starts; the host
 * attaches footerView and calls onLoading, onLoadFinish or onLoadFailed to show a spinner with
 * loading text, hide the footer, or show failure text with no spinner.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.tencent.kandian.R

class DefaultLoadMoreFooter(val context: Context) : ILoadMoreFooter {

    override val footerView: View
    private val footerText: TextView
    private val progressBar: ProgressBar

    init {
        footerView = LayoutInflater.from(context).inflate(R.layout.footor_listview, null)
        footerText = footerView.findViewById(R.id.textView)
        progressBar = footerView.findViewById(R.id.progressBar)
        // Starts hidden so the footer takes no space before any load begins.
        footerView.visibility = View.GONE
    }

    override fun onLoadFailed() {
        footerView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        footerText.text = context.resources.getString(R.string.refresh_failed)
    }

    override fun onLoadFinish() {
        footerView.visibility = View.GONE
    }

    override fun onLoading() {
        footerView.visibility = View.VISIBLE
        progressBar.visibility = View.VISIBLE
        footerText.text = context.resources.getString(R.string.refresh_is_loading)
    }
}
