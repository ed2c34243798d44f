/*
 * Sets up a debug menu item whose click passes the typed rowkey to VideoLauncher.launch, with null
 * as the second argument and -1 as the third.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.video.VideoLauncher

internal object VideoMenuItemSetup : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "打开一拖三"
        menuItem.editorVisible = true
        menuItem.editorHint = "输入rowkey，否则随机拉取推荐视频"
        menuItem.onMenuClickListener = {
            val key = menuItem.inputText.let {
                // Blank input becomes a new empty string, so key.toString() sends an empty rowkey
                // rather than null.
                if (it.isEmpty()) "" else it
            }
            VideoLauncher.launch(
                    menuItem.context,
                    null,
                    -1,
                    key.toString()
            )
        }
    }
}
