/*
 * Shows the push message list. It sets up a white title bar with a back button and swipe-back, and
 * on first creation it places a single-column PushItemFragment in the base container.
 */
package com.tencent.kandian.biz.push.activity

import android.os.Bundle
import android.view.View
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener
import com.tencent.kandian.biz.push.fragment.PushItemFragment

class PushListActivity : BaseActivity() {

    override fun shouldShowTitleBar(): Boolean = true

    override fun needSupportSwipeBack(): Boolean = true

    override fun initTitleBar(titleBar: NavBarCommon) {
        super.initTitleBar(titleBar)
        titleBar.run {
            setTitle(resources.getString(R.string.push_list_title))
            setNotShowLeftText(false)
            setLeftViewName(R.string.button_back)
            convertWhiteTitleBar(true)
            setOnItemSelectListener(object : OnItemSelectListener {
                override fun onItemSelect(v: View?, item: Int) {
                    // Item codes 1 and 8 close the screen; every other selection is ignored.
                    if (item == 1 ||
                            item == 8) {
                        finish()
                    }
                }

                override fun onItemLonClick(v: View?, item: Int) {}
            })
        }
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_layout)
        // After recreation the fragment manager restores the fragment by itself, so adding it only
        // when savedInstanceState is null avoids a duplicate.
        if (savedInstanceState == null) {
            // commitNow applies the transaction before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.base_container_view, PushItemFragment.newInstance(1))
                .commitNow()
        }
    }
}
