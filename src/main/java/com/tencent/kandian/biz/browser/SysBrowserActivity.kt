/*
 * Shows a web page in the platform WebView inside an activity with a standard nav bar. onCreate
 * inflates the layout, enables JavaScript, reads the target address from the launching intent and
 * loads it. initTitleBar, invoked by the base activity, fills the bar from other intent extras and
 * makes its back items close the screen.
 */
package com.tencent.kandian.biz.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener

class SysBrowserActivity : BaseActivity() {

    private var url = ""
    private lateinit var vWebRoot: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sys_browser)
        vWebRoot = findViewById(R.id.webview)
        vWebRoot.settings.javaScriptEnabled = true
        intent?.let {
            // If the extra is missing, url keeps its initial empty string, and that value is still
            // passed to loadUrl.
            url = it.getStringExtra("url") ?: ""
        }
        vWebRoot.loadUrl(url)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initTitleBar(titleBar: NavBarCommon) {
        super.initTitleBar(titleBar)
        titleBar.setTitle(intent.getStringExtra(KEY_WEB_VIEW_TITLE))
        titleBar.setNotShowLeftText(false)
        titleBar.setLeftViewName(R.string.button_back)
        // The flag defaults to true when the caller leaves this extra out.
        titleBar.convertWhiteTitleBar(intent.getBooleanExtra("key_hide_title_right_btn", true))
        titleBar.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemSelect(v: View?, item: Int) {
                // Item codes 1 and 8 both close the screen, and every other code is ignored.
                if (item == 1 || item == 8) {
                    finish() //返回键
                }
            }

            override fun onItemLonClick(v: View?, item: Int) {}
        })
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun shouldShowTitleBar(): Boolean {
        return true
    }

    companion object {
        const val KEY_WEB_VIEW_TITLE = "sys_browser_title"
    }
}
