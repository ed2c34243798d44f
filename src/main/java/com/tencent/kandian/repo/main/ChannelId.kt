/*
 * Integer channel ids per tab; HOMEPAGE, RECOMMEND, TOOLS_TAB, ACTIVITY and MINE all share 0.
 */
package com.tencent.kandian.repo.main

object ChannelId {
    const val HOMEPAGE = 0

    const val VIOLA_VIDEO = 41726

    const val COMMUNITY = 41729

    const val FOLLOW = 70

    const val RECOMMEND = 0

    const val TOOLS_TAB = 0

    const val ACTIVITY = 0

    const val MINE = 0

    const val KEEP_CURRENT_TAB = -1
}
