/*
 * A follow-tab screen on top of ViolaChannelFragment that supplies its own layout and makes its
 * search button report the tap and then open search.
 */
package com.tencent.kandian.biz.main.fragment

import android.os.Bundle
import android.view.View
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.setOnClickListenerWithTrigger
import com.tencent.kandian.biz.flutter.FlutterJumpUtils
import com.tencent.kandian.biz.main.MainPageReporter

class FollowTabFragment : ViolaChannelFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_follow_tab
    }
    
    /**
     * The click is reported before the jump to search.
     */
    private fun onClickSearchBtn(view: View) {
        MainPageReporter.reportSearchBtnClick()
        FlutterJumpUtils.jumpToSearch()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout from getLayoutId must contain search_btn, since the result of findViewById is
        // used without a null check.
        view.findViewById<View>(R.id.search_btn).setOnClickListenerWithTrigger(listener = ::onClickSearchBtn)
    }
}
