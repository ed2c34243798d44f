/*
 * Holds a tab index, optional TabInfo, smooth-scroll flag and selection source.
 */
package com.tencent.kandian.repo.main

data class CurrentTab(
    val index: Int,
    val tabInfo: TabInfo?,
    val smoothScroll: Boolean,
    val from: SelectTabFrom
)
