/*
 * Hosts a WebViewFragment under a title bar. onCreate reads the url extra and treats its _vvwv
 * query parameter as bit flags that style the title bar, then attaches a fragment. onNewIntent
 * attaches a fresh fragment. While the web view reports it can go back, back presses and left
 * title clicks go to the fragment's close handling; otherwise the page finishes. Optional
 * listeners can take over title clicks first.
 */
package com.tencent.rijvideo.common.webview

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar

open class WebViewActivity : BaseActivity() {

    companion object

    lateinit var titleBar: TitleBar
    internal lateinit var mWebViewFragment: WebViewFragment
    /**
     * Becomes true only when bit 0 of the _vvwv flags is set, together with the transparent title
     * bar.
     */
    internal var mIsTranslucentTitleBar = false

    /**
     * 设置页面左键实际点击
     * 返回值:true表示不再执行默认的左键处理、false表示继续执行默认处理
     *
     */
    var leftButtonClickListener: (() -> Boolean)? = null

    /**
     * 设置页面右键实际点击
     * 返回值:true表示不再执行默认的右键处理、false表示继续执行默认处理
     *
     */
    var rightButtonClickListener: (() -> Boolean)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        canSlideInFullScreen = false
        setContentView(R.layout.activity_web_view)

        val url = intent.extras?.getString("key_url")
        // A missing or non-numeric _vvwv yields 0, so no style applies. For example, _vvwv=5 sets
        // bits 0 and 2, giving a transparent title bar and transparent title text.
        val vvwv = Uri.parse(url).getQueryParameter("_vvwv")?.toIntOrNull() ?: 0
        initUiWithWV(vvwv)

        loadUrl(intent)
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        this.titleBar = titleBar
        titleText = ""
        titleBar.setLeftText(R.drawable.icon_back, "")
    }

    override fun finish() {
        super.finish()

        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard for the web view of the most recently attached fragment.
        inputMethodManager.hideSoftInputFromWindow(mWebViewFragment.webView?.windowToken, 0)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.info("WebViewActivity", "onNewIntent")
        loadUrl(intent)
    }

    private fun loadUrl(intent: Intent?) {
        // Each call builds a new fragment and overwrites this reference, so finish, back presses
        // and title clicks act on the newest one.
        mWebViewFragment = WebViewFragment()
        // The intent reaches the fragment through this callback; this method never reads the URL
        // itself.
        mWebViewFragment.setUrlLoadCallback(UrlLoadCallback(this, intent))

        val transaction = supportFragmentManager.beginTransaction()
        transaction.a(R.id.web_fragment_layout, mWebViewFragment)
        transaction.a()
    }

    /**
     * _vvwv 参数：按位控制标题栏等外部 native 样式
     *
     */
    private fun initUiWithWV(wv: Int) {
        // Every bit is tested on its own, but only bits 0 to 2 have an effect. For example, wv=3
        // gives a transparent bar with a white back arrow.
        for (i in 0 until 32) {
            if ((wv shr i) and 1 == 1) {
                when (i) {
                    // 标题栏透明，内容页铺满
                    0 -> {
                        setTitleDividerVisible(false)
                        setTitleBackgroundColor(Color.TRANSPARENT)
                        setStatusBarColor(Color.TRANSPARENT)
                        // Fills the parent so the page extends under the transparent title bar.
                        requireContentView().layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        mIsTranslucentTitleBar = true
                    }
                    // 显示白色返回按钮
                    1 -> {
                        titleBar.setLeftText(R.drawable.icon_back_white, "")
                    }
                    // 标题文字为透明色
                    2 -> {
                        setTitleColor(Color.TRANSPARENT)
                    }
                }
            }
        }
    }

    override fun onTitleLeftClick() {
        // The default runs when no listener is set or the listener returns false.
        if (leftButtonClickListener == null || !leftButtonClickListener!!.invoke()) {
            if (mWebViewFragment.isWebViewBackEnable) {
                mWebViewFragment.handleClose()
            } else {
                finish()
            }
        }
    }

    override fun onTitleRightClick() {
        if (rightButtonClickListener == null || !rightButtonClickListener!!.invoke()) {
            super.onTitleRightClick()
        }
    }

    override fun onBackPressed() {
        // Same rule as the left title button, but without a listener hook.
        if (mWebViewFragment.isWebViewBackEnable) {
            mWebViewFragment.handleClose()
        } else {
            super.onBackPressed()
        }
    }
}
