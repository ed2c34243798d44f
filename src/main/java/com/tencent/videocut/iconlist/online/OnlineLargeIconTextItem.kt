/*
 * Shows one online icon entry as a vertical cover image above an optional title, with a download
 * icon, a selection mask and a loading overlay. Assigning data cancels the previous cover load,
 * fills the title, starts a new load and then applies the item's state through setStatus.
 * setStatus adds or removes the overlay. setSelected draws selection separately by swapping mask
 * visibility and title colours.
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

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.tencent.tavcut.app.R
import com.tencent.videocut.iconlist.IconLoader
import com.tencent.videocut.rescenter.databinding.LayoutIconlistOnlineLargeIconItemBinding

class OnlineLargeIconTextItem<DATA_TYPE : OnlineIconItemData> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IOnlineItem<DATA_TYPE> {

    /**
     * IconLoader uses this both to cancel and to start cover loads. Set it before assigning data.
     */
    var lifecycleOwner: LifecycleOwner? = null

    init {
        // Property initialisers and init blocks run in declaration order, so orientation is set
        // before the binding below inflates its children into this layout.
        orientation = VERTICAL
    }

    private val binding = LayoutIconlistOnlineLargeIconItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created only while the item is waiting or loading. It stays null otherwise.
     */
    private var progressBar: LoadingView? = null
    private val defPlaceholder = ColorDrawable(ContextCompat.getColor(context, R.color.iconlist_item_placeholder_color))
    private var itemData: DATA_TYPE? = null

    /**
     * The views are refreshed only for non-null data. Assigning null cancels the load and clears
     * itemData, but the old title, image and status stay on screen.
     */
    override var data
        get() = itemData
        set(data) {
            // 取消上次加载
            IconLoader.clearLoading(lifecycleOwner, binding.image)

            itemData = data
            if (data != null) {
                // A null name hides the title row entirely instead of showing empty text.
                if (data.name == null) {
                    binding.title.visibility = View.GONE
                } else {
                    binding.title.text = data.name
                    binding.title.visibility = View.VISIBLE
                }
                IconLoader.loadIcon(lifecycleOwner, binding.image, data.cover, defPlaceholder, scaleType = ImageView.ScaleType.CENTER_INSIDE)
                setStatus(data.state)
                updateProgress(data.downloadProcess)
            }
        }

    private fun changeViewStatus(maskVisibility: Int, titleBackground: Int, titleTextColor: Int) {
        binding.selectMask.visibility = maskVisibility
        binding.title.setBackgroundColor(titleBackground)
        binding.title.setTextColor(titleTextColor)
    }

    override fun updateProgress(progress: Int) {

    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            changeViewStatus(
                    View.VISIBLE,
                    ContextCompat.getColor(context, R.color.common_theme_c1),
                    ContextCompat.getColor(context, R.color.common_assist_c2)
            )
        } else {
            // When unselected, the title background is transparent and the text is opaque white.
            // 0xffffffff is a Long literal outside Int range, and toInt gives -1, which is the
            // ARGB value for white.
            changeViewStatus(View.GONE, 0x00000000, 0xffffffff.toInt())
        }
    }

    override fun setStatus(status: OnlineItemStatusEnum) {
        when (status) {
            OnlineItemStatusEnum.COMPLETED -> {
                binding.downloadIc.visibility = View.GONE
                cancelProgressBar()
            }
            // Failed and unfinished items look the same: the download icon is shown and any
            // overlay is removed.
            OnlineItemStatusEnum.FAIL, OnlineItemStatusEnum.UNCOMPLETED -> {
                binding.downloadIc.visibility = View.VISIBLE
                cancelProgressBar()
            }
            OnlineItemStatusEnum.WAIT, OnlineItemStatusEnum.LOADING -> {
                binding.downloadIc.visibility = View.GONE
                showProgressBar()
            }
            else -> {
            }
        }
    }

    private fun cancelProgressBar() {
        // Does nothing when no overlay exists, so it can run on every final state. The animation
        // is stopped before the view is detached.
        progressBar?.let {
            it.stopAnim()
            binding.root.removeView(progressBar)
            progressBar = null
        }
    }

    private fun showProgressBar() {
        // Only one overlay is ever added. WAIT followed by LOADING reuses the existing view
        // instead of stacking a second one.
        if (progressBar == null) {
            progressBar = LoadingView(context).apply {
                // Match-parent frame params make the overlay cover the whole root of the inflated
                // layout.
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                this.setBackgroundColor(ContextCompat.getColor(context, R.color.loading_background_color))
                this@OnlineLargeIconTextItem.binding.root.addView(this, layoutParams)
            }
        }
    }
}
