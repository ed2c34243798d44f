/*
 * Main tab ids numbered 1 to 5, with -1 kept apart from them.
 */
package com.tencent.kandian.repo.main

object MainTabId {
    const val KEEP_CURRENT_TAB = -1

    const val HOMEPAGE_TAB = 1

    const val FOLLOW_TAB = 2

    const val ACTIVITY_TAB = 3

    const val MINE_TAB = 4

    const val TOOLS_TAB = 5
}
