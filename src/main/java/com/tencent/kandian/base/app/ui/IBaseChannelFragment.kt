/*
 * Extends the base fragment contract with a channel's identity, its pager position, selection
 * state and click hooks for a channel page.
 */
package com.tencent.kandian.base.app.ui

import android.content.Intent

interface IBaseChannelFragment: IBaseFragment {

    var channelId: Int
    var tabUniqueId: String
    var positionInViewPager: Int
    fun setSelected(selected: Boolean, fromScroll: Boolean)
    fun doOnCreate()
    fun doOnAttach()
    fun doOnStart()
    fun doOnResume()
    fun isVisibleToUser(): Boolean

    fun channelClick()
    fun channelDoubleClick()

    /**
     * Defers to the default in IBaseFragment.
     */
    override fun handleIntent(intent: Intent?): Boolean {
        return super.handleIntent(intent)
    }
}
