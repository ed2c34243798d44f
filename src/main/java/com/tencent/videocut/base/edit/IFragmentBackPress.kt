package com.tencent.videocut.base.edit

/**
 * 用于fragment模式的导航
 */
interface IFragmentBackPress {

    /**
     * 返回键事件
     * @return 是否处理了返回事件
     */
    fun onBackPressed(): Boolean
}
