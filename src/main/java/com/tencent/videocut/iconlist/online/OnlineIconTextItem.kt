/*
 * A vertical item view that shows an icon cover above an optional title. Download state appears as
 * a badge and a loading overlay inside the image border. setData cancels any pending load, stores
 * the item, sets the title from the name, loads the cover under lifecycleOwner, then applies the
 * item's state and progress. A bound item therefore shows its status without a separate setStatus
 * call. The overlay is created on WAIT or LOADING and removed and dropped on any other status, so
 * each loading cycle gets a fresh one.
 */
package com.tencent.videocut.iconlist.online

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcut.app.R
import com.tencent.videocut.iconlist.IconLoader
import com.tencent.videocut.rescenter.databinding.LayoutIconlistOnlineIconTextItemBinding

class OnlineIconTextItem<DATA_TYPE : OnlineIconItemData> : LinearLayout,
    IOnlineItem<DATA_TYPE> {

    private val defPlaceholder =
        ColorDrawable(resources.getColor(R.color.iconlist_item_placeholder_color))
    /**
     * Each constructor sets this and also makes the layout vertical, so all three creation paths
     * build the same content.
     */
    private val binding: LayoutIconlistOnlineIconTextItemBinding
    private var itemData: DATA_TYPE? = null
    private var progressBar: LoadingView? = null

    /**
     * Unlike GeneralOnlineItem, there is no fallback to the context: when this is unset,
     * IconLoader receives null.
     */
    var lifecycleOwner: LifecycleOwner? = null

    constructor(ctx: Context) : super(ctx) {
        orientation = VERTICAL
        binding = LayoutIconlistOnlineIconTextItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs) {
        orientation = VERTICAL
        binding = LayoutIconlistOnlineIconTextItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(ctx, attrs, defStyleAttr) {
        orientation = VERTICAL
        binding = LayoutIconlistOnlineIconTextItemBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * This only adds the overlay and never calls startAnim. Playback relies on a new LoadingView
     * having animLaunch true and on its visibility callback.
     */
    private fun showProgressBar() {
        if (progressBar == null) {
            progressBar = LoadingView(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            binding.imageBorder.addView(progressBar, params)
        }
    }

    /**
     * Stops, removes and forgets the overlay; when it is null, there is nothing to cancel.
     */
    private fun cancelProgressBar() {
        progressBar?.let {
            it.stopAnim()
            binding.imageBorder.removeView(it)
            progressBar = null
        }
    }

    override fun updateProgress(progress: Int) {
    }

    override fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                binding.downloadIc.visibility = View.GONE
                cancelProgressBar()
            }
            OnlineItemStatusEnum.UNCOMPLETED, OnlineItemStatusEnum.FAIL -> {
                binding.downloadIc.visibility = View.VISIBLE
                cancelProgressBar()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                binding.downloadIc.visibility = View.GONE
                showProgressBar()
            }
        }
    }

    override fun getData(): DATA_TYPE? {
        return itemData
    }

    override fun setData(data: DATA_TYPE?) {
        IconLoader.clearLoading(lifecycleOwner, binding.image)
        itemData = data
        data?.let {
            // A null name hides the title; any non-null name is shown.
            it.name?.let { name ->
                binding.title.text = name
                binding.title.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.title.visibility = View.GONE
            }
            IconLoader.loadIcon(
                lifecycleOwner,
                binding.image,
                it.cover,
                defPlaceholder,
                scaleType = ImageView.ScaleType.CENTER_INSIDE,
            )
            setStatus(it.state)
            updateProgress(it.downloadProcess)
        }
    }
}
