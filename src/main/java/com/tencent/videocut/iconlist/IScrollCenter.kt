package com.tencent.videocut.iconlist

/**
 * 滚动到中心
 */
interface IScrollCenter {
    /**以无动画效果居中滚动*/
    fun scrollToCenter(pos: Int)

    /**以动画效果居中滚动*/
    fun smoothScrollToCenter(pos: Int)
}
