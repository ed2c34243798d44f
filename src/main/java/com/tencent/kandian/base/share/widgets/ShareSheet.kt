/*
 * Builds and shows a sliding share dialog with two horizontal grid rows of share actions and a
 * cancel button. The constructor reads item dimensions, derives the item and side margins from the
 * shorter screen side, and fills in the default rows; setShareLines can replace those rows before
 * show. Each show call builds a fresh content view and ShareSlidingDialog and passes
 * dismissListener to it. Tapping an item dismisses the dialog and then hands the item to
 * clickProcessor, which must be assigned before any item is tapped.
 */
package com.tencent.kandian.base.share.widgets

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.AdapterView
import android.widget.GridView

import com.tencent.kandian.R
import com.tencent.kandian.base.share.ShareActionItem
import com.tencent.kandian.base.share.processor.IShareItemClickProcessor
import com.tencent.kandian.log.QLog

class ShareSheet(private val activity: Activity) {
    private val itemImageSize: Int
    private val itemTextMargin: Int
    private val itemTextHeight: Int
    private val bottomMargin: Int
    private val itemMargin: Int
    private val scrollViewMargin: Int
    private var shareDialog: ShareSlidingDialog? = null
    lateinit var clickProcessor: IShareItemClickProcessor
    var dismissListener: DialogInterface.OnDismissListener? = null
    private var shareLineItems: List<List<ShareActionItem>>

    init {
        val pixel = activity.resources
        itemImageSize = pixel.getDimensionPixelSize(R.dimen.share_sheet_item_image_size)
        itemTextMargin = pixel.getDimensionPixelSize(R.dimen.share_sheet_item_text_margin)
        itemTextHeight = pixel.getDimensionPixelSize(R.dimen.share_sheet_item_text_height)
        bottomMargin = pixel.getDimensionPixelOffset(R.dimen.shard_sheet_scroll_view_bottom_margin)
        shareLineItems = getDefaultShareItems()

        val screenWidth = activity.resources.displayMetrics.widthPixels
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // 这里的5.2表示一屏最多能显示5个
        itemMargin = ((if (screenWidth > screenHeight) screenHeight else screenWidth) - (itemImageSize * 5.2.toFloat()).toInt()) / (2 * (5.2.toInt() + 1))
        // Continuing the example: 6*25/5.5 = 27.27, which truncates to 27.
        scrollViewMargin = (6 * itemMargin / 5.5.toFloat()).toInt()
    }

    private fun createShareLine(shareLine: GridView, shareItems: List<ShareActionItem>) {
        // Each column is the image plus itemMargin on both sides. The grid width fits every item
        // in a single row, because numColumns equals the item count.
        val itemWidth = itemImageSize + 2 * itemMargin
        val viewWidth = 2 * scrollViewMargin + shareItems.size * itemWidth

        var params = shareLine.layoutParams
        params.width = viewWidth
        // The height covers the image, the gap above the label, the label and the bottom margin.
        params.height = itemImageSize + itemTextMargin + itemTextHeight + bottomMargin

        // An empty row is hidden, and its numColumns then becomes 0.
        if (shareItems.isEmpty()) {
            shareLine.visibility = View.GONE
        }
        shareLine.columnWidth = itemWidth
        shareLine.numColumns = shareItems.size
        shareLine.layoutParams = params
        shareLine.adapter = ShareSheetItemAdapter(activity, shareItems)
        shareLine.setSelector(ColorDrawable(Color.TRANSPARENT))
        shareLine.setPadding(scrollViewMargin, shareLine.paddingTop, scrollViewMargin, shareLine.paddingBottom)
        shareLine.onItemClickListener = AdapterView.OnItemClickListener { _, v, _, _ ->
            val tag = v.tag
            // Clicks on item views that lack the holder tag are ignored.
            if (tag !is ShareSheetItemAdapter.ActionSheetItemViewHolder) {
                return@OnItemClickListener
            }
            val shareItem = tag.shareItem
            // Dismisses first, so the sheet is already closing when the processor handles the
            // item.
            dismiss()
            clickProcessor.click(shareItem)
        }
    }

    private fun createViewFlipper(): View {
        val contentView = View.inflate(activity, R.layout.share_sheet, null)
        val shareLineOne = contentView.findViewById<GridView>(R.id.share_first_line)
        val shareLineTwo = contentView.findViewById<GridView>(R.id.share_second_line)
        contentView.findViewById<View>(R.id.cancel_share).setOnClickListener {
            // The dialog calls dismissListener once it is dismissed.
            if (shareDialog != null) {
                shareDialog!!.dismiss()
            }
        }

        // Only the first two row lists are used.
        createShareLine(shareLineOne, shareLineItems[0])
        createShareLine(shareLineTwo, shareLineItems[1])

        return contentView
    }

    private fun getDefaultShareItems(): List<List<ShareActionItem>> {
        // 第一组
        val shareLineOne: List<ShareActionItem> = listOf(ShareActionItem.ActionItemSendToFriend(), ShareActionItem.ActionItemSendToQZone(), ShareActionItem.ActionItemSendToWechat(), ShareActionItem.ActionItemSendToWechatCircle(), ShareActionItem.ActionItemSendToSina(), ShareActionItem.ActionItemOpenInSysBrowser())
        // 第二组
        val shareLineTwo: List<ShareActionItem> = listOf(ShareActionItem.ActionItemCopyLink(), ShareActionItem.ActionItemAddFavorite(), ShareActionItem.ActionItemReport())
        val shareLines: MutableList<List<ShareActionItem>> = arrayListOf()
        shareLines.add(shareLineOne)
        shareLines.add(shareLineTwo)
        return shareLines
    }

    /**
     * 隐藏ActionSheet
     */
    fun dismiss() {
        // Calling this before show has created a dialog only logs and reports an error.
        if (shareDialog == null) {
            QLog.eWithReport(TAG, "dialog is null and is not dismissed", "com/tencent/kandian/base/share/widgets/ShareSheet", "dismiss", "64")
        } else {
            shareDialog!!.dismiss()
        }
    }

    /**
     * 自定义菜单项
     *
     * @param lines
     */
    fun setShareLines(lines: List<List<ShareActionItem>>) {
        // Needs at least two rows, since fewer makes lines[1] throw IndexOutOfBoundsException. Any
        // rows past the second are dropped.
        this.shareLineItems = arrayListOf(lines[0], lines[1])
    }

    /**
     * 弹出ShareSheet
     */
    fun show() {
        // dismissListener is read at this point, so it must be set before show. Each call replaces
        // the previously held dialog reference.
        shareDialog = ShareSlidingDialog(activity, createViewFlipper(), dialogDismiss = dismissListener)
        if (shareDialog == null) {
            QLog.eWithReport(TAG, "dialog is null and is not show", "com/tencent/kandian/base/share/widgets/ShareSheet", "show", "59")
        } else {
            shareDialog!!.show()
        }
    }

    companion object {
        const val TAG = "ShareSheet"
    }
}
