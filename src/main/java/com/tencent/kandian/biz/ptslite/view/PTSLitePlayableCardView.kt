package com.tencent.kandian.biz.ptslite.view

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo

/**
 * The view of a PTS lite feed card. The PTS lite engine that lays out the card's page is not
 * rebuilt here: the card shows the article's title and, when it has one, its summary.
 */
class PTSLitePlayableCardView(context: Context) : LinearLayout(context) {
    val titleView = TextView(context)
    val summaryView = TextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(summaryView)
    }

    fun bind(articleInfo: AbsBaseArticleInfo) {
        titleView.text = articleInfo.mTitle
        summaryView.text = articleInfo.mSummary
        summaryView.visibility = if (articleInfo.mSummary.isEmpty()) GONE else VISIBLE
    }
}
