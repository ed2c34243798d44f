/*
 * Handles title bar clicks for a search entrance. A left click goes to the hosting activity. A
 * right click opens the search web page and reports an event tagged with the entrance value.
 */
package com.tencent.rijvideo.common.webview.plugins

import android.content.Intent
import com.tencent.rijvideo.biz.search.SearchWebActivity
import com.tencent.rijvideo.biz.topic.TopicManager
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

internal class SearchEntranceClickListener(private val activity: BaseActivity, private val entrance: Int) : TitleBar.OnTitleBarClickListener {

    override fun onLeftClick() {
        activity.onLeftClick()
    }

    override fun onRightClick() {
        activity.startActivity(Intent(activity, SearchWebActivity::class.java))
        // The report is built inside the fetchCount callback, so it is sent only when a count is
        // delivered, after the search page has already been started.
        VideoApplication.getInstance().getManager(TopicManager::class.java).fetchCount { count ->
            ReportTask.getInstance().apply {
                eventCode = "KS000150"
                setCount(count)
                addParam("entrance", entrance)
            }.report()
        }
    }
}
