/*
 * Footer that shows loading, then a finished or failed state.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.view.View

interface ILoadMoreFooter {
    val footerView: View

    fun onLoading()
    fun onLoadFinish()
    fun onLoadFailed()
}
