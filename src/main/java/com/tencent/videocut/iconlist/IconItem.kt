/*
 * A vertical LinearLayout list item that inflates an icon-and-title binding into itself and shows
 * one IconItemData. setData first cancels any pending icon load on the image, so a recycled view
 * does not show an earlier item's picture. It then hides the title when the name is null and loads
 * the cover with a solid placeholder. The loader is given mLifecycleOwner, which callers set from
 * outside. Each constructor repeats the same setup because the binding field has no initializer
 * and must be assigned in every one.
 */
package com.tencent.videocut.iconlist

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcut.app.R
import com.tencent.videocut.rescenter.databinding.LayoutIconlistItemBinding

class IconItem<DATA_TYPE : IconItemData> : LinearLayout, IBaseItem<DATA_TYPE> {

    private var mData: DATA_TYPE? = null
    private val mBinding: LayoutIconlistItemBinding
    /**
     * Built once per view and reused as the placeholder for every load.
     */
    private val mDefPlaceholder = ColorDrawable(resources.getColor(R.color.iconlist_item_placeholder_color))
    var mLifecycleOwner: LifecycleOwner? = null

    override fun setData(data: DATA_TYPE?) {
        //复用时,清除之前的图片加载
        IconLoader.clearLoading(mLifecycleOwner, mBinding.image)

        mData = data
        data ?: return
        if (data.name == null) {
            mBinding.title.visibility = View.GONE
        } else {
            mBinding.title.text = data.name
            mBinding.title.visibility = View.VISIBLE
        }

        //加载图片
        IconLoader.loadIcon(
                mLifecycleOwner,
                mBinding.image,
                data.cover,
                placeholder = mDefPlaceholder,
                scaleType = ImageView.ScaleType.CENTER_INSIDE
        )
    }

    override fun getData(): DATA_TYPE? {
        return mData
    }

    constructor(ctx: Context) : super(ctx) {
        orientation = VERTICAL
        mBinding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        orientation = VERTICAL
        mBinding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr) {
        orientation = VERTICAL
        mBinding = LayoutIconlistItemBinding.inflate(LayoutInflater.from(context), this)
    }
}
