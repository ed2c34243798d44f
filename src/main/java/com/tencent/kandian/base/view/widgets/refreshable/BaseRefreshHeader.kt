/*
 * Abstract header layout whose callbacks a refresh container invokes for each refresh phase and
 * while pulling; finishText is the text subclasses show on completion.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

abstract class BaseRefreshHeader constructor(context: Context,
                                             attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    //完成刷新文案
    var finishText: String = ""

    abstract fun onRefreshIdle()
    abstract fun onRefreshPrepare()
    abstract fun onRefreshing()
    abstract fun onPullDown(distance: Float)
    abstract fun onRefreshFinish()

}
