/*
 * Hosts an activation web page from the dual-SIM library's IKcActivationViewer. onCreate builds
 * the viewer, places its web view full-size in the layout container and keeps it in a field, which
 * back navigation and destruction use later.
 */
package com.tencent.rijvideo.biz.kingcard

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.widget.TitleBar
import d.a.k
import dualsim.common.IKcActivationViewer

class KingCardWebViewActivity : BaseActivity() {
    private var activationViewer : IKcActivationViewer? = null

    /**
     * Back steps through the web view's history first; only when there is no earlier page does the
     * activity close as usual.
     */
    override fun onBackPressed() {
        activationViewer?.webView?.let {
            if(it.canGoBack()) {
                activationViewer?.webView?.goBack()
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_kingcard_webview)

        val container = findViewById<LinearLayout>(R.id.webview_container)
        val viewer = k.a().generateActivationView(this)
        container.addView(viewer.webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        viewer.a()

        activationViewer = viewer
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("王卡免流激活")
        titleBar.setLeftButton(R.drawable.icon_back, "")
    }

    override fun onDestroy() {
        // The viewer is released before the activity's own teardown.
        activationViewer?.onDestroy()
        super.onDestroy()
    }

    override fun onLeftClick() {
        finish()
    }
}
