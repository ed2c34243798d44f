/*
 * Sets up a debug menu item for editing the follow-feed URL. The editor is prefilled from
 * LocalConfig. On click, the typed text is saved under the same key, a toast is shown and the app
 * restarts two seconds later through the widget.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.thread.uiThread

internal class FollowUrlMenuItemSetup(
        private val widget: UIWidget
) : Function1<@ParameterName(name = "menuItem") MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "修改关注流 url"
        menuItem.editorVisible = true
        menuItem.editorHint = "输入关注流 url"

        // The built-in URL is returned only when nothing has been stored under followViolaUrl.
        menuItem.inputText = LocalConfig.get(
                "followViolaUrl",
                "https://app.example/channel/newFollowApp.js?_rij_violaUrl=1&v_tid=48&v_bundleName=newFollowApp&v_bid=4705&v_debug_test=1",
                false
        )

        menuItem.onMenuClickListener = {
            val newUrl = menuItem.inputText.toString()
            LocalConfig.set("followViolaUrl", newUrl, false)
            showToast("两秒后自动重启")
            uiThread(2000) {
                widget.restartApp()
            }
        }
    }
}
