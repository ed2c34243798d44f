/*
 * Refresh phase and pull distance callbacks; DefaultRefreshLayout implements them to update its
 * header.
 */
package com.tencent.kandian.base.view.widgets.refreshable

interface OnRefreshListener {
    fun onRefreshFinish(tag: Int)
    fun onRefreshing(tag: Int): Boolean
    fun onRefreshPrepare(): Boolean
    fun onRefreshIdle(): Boolean
    fun onPullDownDistance(distance: Float)
}
