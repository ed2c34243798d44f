/*
 * A constraint layout item view that shows an icon cover and its online download state. setData
 * first cancels any pending load on the image, then stores the item and loads its cover behind a
 * color placeholder. The load is tied to a lifecycle owner taken from mLifecycleOwner, or from the
 * context if that is unset. setStatus maps each status to the download badge and a loading
 * overlay, which is created once and afterwards only shown or hidden. setData does not call
 * setStatus, so status must be set separately.
 */
package com.tencent.videocut.iconlist.online

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcut.app.R
import com.tencent.videocut.iconlist.IconItemData
import com.tencent.videocut.iconlist.IconLoader
import com.tencent.videocut.rescenter.databinding.LayoutIconlistOnlineItemBinding

open class GeneralOnlineItem<T : IconItemData> : ConstraintLayout, IOnlineItem<T> {

    private val mDefPlaceholder = ColorDrawable(resources.getColor(R.color.iconlist_item_placeholder_color))
    private val mBinding = LayoutIconlistOnlineItemBinding.inflate(LayoutInflater.from(context), this)
    private var mData: T? = null
    private var mProgressBar: LoadingView? = null

    /**
     * Overrides the context as the lifecycle owner for icon loads. getLifecycle reads it on every
     * setData, so set it before binding data.
     */
    open var mLifecycleOwner: LifecycleOwner? = null

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(ctx, attrs, defStyleAttr)

    /**
     * Returns null when neither source is set, and that null owner is passed to IconLoader
     * unchanged.
     */
    private fun getLifecycle(): LifecycleOwner? {
        if (mLifecycleOwner != null) {
            return mLifecycleOwner
        }
        return (context as? LifecycleOwner)
    }

    /**
     * 设置图片缩放规则
     */
    fun setImageScale(scaleType: ImageView.ScaleType) {
        mBinding.image.scaleType = scaleType
    }

    /**
     * The overlay is added once, filling this layout, and then reused. Later calls only restart
     * its animation and make it visible.
     */
    private fun showProgressBar() {
        if (mProgressBar == null) {
            mProgressBar = LoadingView(context)
            addView(
                mProgressBar,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT
                )
            )
        }

        mProgressBar?.startAnim()
        mProgressBar?.visibility = View.VISIBLE
    }

    /**
     * Hides the overlay rather than removing it, so the next showProgressBar reuses it. Does
     * nothing if the overlay was never shown.
     */
    private fun cancelProgressBar() {
        if (mProgressBar != null) {
            mProgressBar?.stopAnim()
            mProgressBar?.visibility = View.GONE
        }
    }

    /**
     * Empty: progress values are ignored here, so only status changes what is drawn.
     */
    override fun updateProgress(progress: Int) {
    }

    override fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                mBinding.downloadIc.visibility = View.GONE
                cancelProgressBar()
            }
            OnlineItemStatusEnum.UNCOMPLETED, OnlineItemStatusEnum.FAIL -> {
                mBinding.downloadIc.visibility = View.VISIBLE
                cancelProgressBar()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                mBinding.downloadIc.visibility = View.GONE
                showProgressBar()
            }
        }
    }

    override fun getData(): T? {
        return mData
    }

    override fun setData(data: T?) {
        IconLoader.clearLoading(getLifecycle(), mBinding.image)
        mData = data
        data?.let {
            IconLoader.loadIcon(
                getLifecycle(),
                mBinding.image,
                it.cover,
                mDefPlaceholder,
                scaleType = ImageView.ScaleType.CENTER_INSIDE,
            )
        }
    }
}
