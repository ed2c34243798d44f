/*
 * Menu item initializer that turns a MenuItem into a WebView tester. It sets the title, shows an
 * input box with a hint, and on click opens BrowserActivity with the typed address or a default
 * test page as the "url" extra.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.browser.BrowserActivity

object WebviewTestMenuInit : (MenuItem) -> Unit {
    override fun invoke(menuTest: MenuItem) {
        menuTest.title = "测试Webview"
        menuTest.editorVisible = true
        menuTest.editorHint = "输入地址，否则使用默认地址"
        // The input is read at click time, not at setup. An empty input falls back to the default
        // test page, and any other text is passed unchanged as the URL.
        menuTest.onMenuClickListener = {
            val inputText = menuTest.inputText
            val testUrl = if (inputText.isEmpty()) "https://webtest.example/api/latest/index.html" else inputText

            val context = menuTest.context
            val intent = Intent()
            intent.putExtra("url", testUrl.toString())
            if (context !is Activity) {
                // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start the
                // browser.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(context, BrowserActivity::class.java)
            context.startActivity(intent)
        }
    }
}
