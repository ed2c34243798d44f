/*
 * Refresh layout variant that ignores the position passed to its refreshing and revert
 * translations and instead forwards its own current pull-down distance to the parent
 * implementation.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.util.AttributeSet

/**
 * 刷新与回弹时按当前下拉距离位移，忽略传入的 currentY
 */

class BlowHeadRefreshLayout
constructor(context: Context, attrs: AttributeSet?) : DefaultRefreshLayout(context, attrs) {

    override fun refreshingTranslate(currentY: Float) {
        super.refreshingTranslate(mCurrPullDownDistance)
    }

    override fun revertTranslate(currentY: Float) {
        super.revertTranslate(mCurrPullDownDistance)
    }
}
