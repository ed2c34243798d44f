package com.tencent.kandian.biz.browser.util

import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import org.json.JSONObject

/**
 * Applies a page's title bar settings (JS bridge `ui.setTransparentTitleBar`): the title text under "title"; the
 * background ("trans", "bgclr", "anim") is the plugin's own work.
 */
object UiSet {
    fun setTitleBar(data: JSONObject, titleBar: NavBarCommon?) {
        val title = data.optString("title")
        if (title.isNotEmpty()) titleBar?.setTitle(title)
    }
}
