/*
 * Shared values for the music screens: paging start, history limit, loading asset, timer interval
 * and list transition time.
 */
package com.tencent.tav.publisher.music.constant

object Constant {
    /**
     * isLoadMore treats any page other than this as a follow-up page.
     */
    const val FIRST_PAGE = 1
    const val SEARCH_HISTORY_SHOW_NUMBER = 30
    const val LOADING_PATH = "ui_res/icon_loading.pag"

    /**
     * 定时器间隔（微秒）
     */
    const val SCHEDULE_TIME_US = 20 * 1000L

    /**
     * 加载动画结束之后，推荐歌曲列表显示过渡时间
     */
    const val FINISH_LOADING_ANIMATION_TIME = 200
}
