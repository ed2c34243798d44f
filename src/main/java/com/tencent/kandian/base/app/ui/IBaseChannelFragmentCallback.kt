/*
 * Lists channel fragment callbacks, each with an empty or false default, so implementers override
 * only the events they need.
 */
package com.tencent.kandian.base.app.ui

import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.AppForegroundEvent

/**
 * 频道Fragment切换事件及生命周期回调.
 */
interface IBaseChannelFragmentCallback {
    /**
     * 频道Fragment进入成功回调
     */
    fun onEnter() {}

    /**
     * 准备展示频道Fragment时回调
     */
    fun onSelected(fromScroll: Boolean) {}

    /**
     * 即将取消频道Fragment展示时前回调
     */
    fun onUnSelected() {}

    /**
     * 当App进入后台回调
     */
    fun onAppBackground(event: AppBackgroundEvent) {}

    /**
     * 当App进入前台回调
     */
    fun onAppForeground(event: AppForegroundEvent) {}

    /**
     * Returns false by default, leaving the back press unclaimed.
     */
    fun onBackBtnPressed(): Boolean = false

    /**
     * The flag tells whether this channel was already showing when clicked.
     */
    fun onChannelClick(isCurrentShowing: Boolean) {}

    fun onChannelDoubleClick(isCurrentShowing: Boolean) {}

}
