/*
 * Header that shows pull progress through a RefreshAnimView rather than text, resetting it on the
 * first idle and the first prepare and playing a finish animation with finishText when refreshing
 * ends.
 */
package com.tencent.kandian.base.view.widgets.refreshable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.tencent.kandian.R
import com.tencent.kandian.base.view.widgets.refreshable.refreshanimation.RefreshAnimView

class BrandRefreshHeader @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null)
    : BaseRefreshHeader(context, attrs) {

    private val mRefreshAnimView: RefreshAnimView
    /**
     * Both flags start true and are only ever cleared, so each of the resets in idle and prepare
     * runs once per instance.
     */
    private var mIsFirstIdle: Boolean = true
    private var mIsFirstPrepare: Boolean = true


    init {
        LayoutInflater.from(context).inflate(R.layout.brand_refresh_layout, this)
        mRefreshAnimView = findViewById(R.id.refresh_anim_view)
    }

    override fun onRefreshIdle() {
        if (mIsFirstIdle) {
            mRefreshAnimView.reset()
            mIsFirstIdle = false
        }
    }

    override fun onRefreshPrepare() {
        if (mIsFirstPrepare) {
            mRefreshAnimView.reset()
            mIsFirstPrepare = false
        }
    }

    override fun onRefreshing() {
        mRefreshAnimView.showRefreshingAnim()
    }

    override fun onPullDown(distance: Float) {
        // Progress is pull distance over header height, e.g. 50 of 200 gives 0.25; a zero height
        // yields 0 instead of an infinite ratio.
        val percent = if (height <= 0) 0f else distance.toFloat() / height
        // Once the first idle and the first prepare have both run, a pull of 35 or less resets the
        // animation rather than advancing it.
        if (distance <= 35.0 && !mIsFirstIdle && !mIsFirstPrepare) {
            mRefreshAnimView.reset()
        } else {
            mRefreshAnimView.pullDown(percent.toDouble())
        }
    }

    override fun onRefreshFinish() {
        mRefreshAnimView.showFinishAnim(true, finishText)
        mRefreshAnimView.resetWithDelayed(2000)
    }
}
