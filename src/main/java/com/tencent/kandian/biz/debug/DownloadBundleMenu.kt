/*
 * Configures a menu item with a text field for a bundle address. On click, it matches the address
 * against the module names and loads the online bundle for the first match. It then restarts the
 * app two seconds later.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.hippy.update.api.HippyQQUpdate
import com.tencent.kandian.thread.uiThread

class DownloadBundleMenu(private val items: Array<String>, private val widget: UIWidget) : (MenuItem) -> Unit {
    override fun invoke(menuItem: MenuItem) {
        with(menuItem) {
            title = "下载jsBundle"
            editorVisible = true
            editorHint = "输入地址"
            onMenuClickListener = {
                val s = menuItem.inputText.toString()
                if (s.isNotEmpty()) {
                    // the first module (from the end of the list) whose name occurs in the address
                    for (bundle in items.reversedArray()) {
                        // This is a plain substring test. For example, with items ["a", "ab"] and
                        // an address containing "ab", the reversed loop checks "ab" first and uses
                        // it. Input that contains no name does nothing and shows no toast.
                        if (s.contains(bundle)) {
                            HippyQQUpdate().loadOnlineBundle(s, bundle, null)
                            showToast("已更新" + bundle + ",两秒后自动重启～")
                            uiThread(2000) {
                                widget.restartApp()
                            }
                            // Stopping here ensures one address triggers only one load and one
                            // scheduled restart, even if several names match.
                            break
                        }
                    }
                }
            }
        }
    }
}
