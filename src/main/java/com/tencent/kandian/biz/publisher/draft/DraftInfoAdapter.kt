/*
 * Lists saved drafts newest first, with each row showing the draft's joined text with emoji drawn
 * as images, its save time and, when it has media, a thumbnail. Count and item lookups read the
 * drafts again from DraftManager on every call. getView inflates or recycles a row with its cached
 * holder, and bindContainer fills the row and wires up the host's two listener callbacks.
 */
package com.tencent.kandian.biz.publisher.draft

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.biz.publisher.report.PublisherReportUtils
import com.tencent.kandian.biz.publisher.topicSdkImpl.EmoJiBridgeImpl
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftBoxItem
import com.tencent.tkd.topicsdk.publisharticle.draft.DraftManager
import com.tencent.tkd.weibo.RichTextBridge
import com.tencent.tkd.weibo.bean.EditObject
import com.tencent.tkd.weibo.utils.EmoJiParser
import java.util.Date

class DraftInfoAdapter(val context: Context) : BaseAdapter() {

    var onItemClickListener: ((DraftBoxItem) -> Unit)? = null
    var onItemLongClickListener: ((View, DraftBoxItem) -> Unit)? = null

    /**
     * Listeners are set again on every bind because recycled rows are reused for other positions;
     * without this, a row would still report the draft it first showed.
     */
    private fun bindContainer(item: DraftBoxItem, holder: DraftInfoHolder) {
        setNormalText(holder.titleView, getContentStr(item.draftArticleInfo.content))
        holder.insertTimeView.text = getDraftInsertTime(Date(item.timestamp))
        if (item.draftArticleInfo.hasMedia) {
            holder.iconLayout.visibility = View.VISIBLE
            // Only the first display item is loaded as the thumbnail, so hasMedia is expected to
            // mean that displayItems is non-empty.
            ImageLoader.with(context).radius(5).view(holder.iconView).size(127, 90)
                .load(item.draftArticleInfo.displayItems[0].realPath)
        } else {
            holder.iconLayout.visibility = View.GONE
        }
        holder.rootView.setOnLongClickListener {
            onItemLongClickListener?.invoke(holder.rootView, item)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire, even when no long-click listener is set.
            return@setOnLongClickListener true
        }
        holder.rootView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }
    }

    /**
     * Joins the wording of each edit object with no separator, so an empty list gives an empty
     * title.
     */
    private fun getContentStr(contentList: ArrayList<EditObject>): String {
        val sb = StringBuilder()
        contentList.forEach {
            sb.append(it.wording)
        }
        return sb.toString()
    }

    /**
     * getCount and getItem both call this, so each call queries the database and sorts again.
     * Descending timestamps put the newest draft at position 0. Any query failure is reported with
     * code 1 and treated as having no drafts, which leaves the list empty.
     */
    private fun getDataList(): List<DraftBoxItem> {
        return try {
            DraftManager.get().queryAllDraftInfoInDB().sortedByDescending { it.timestamp }
        } catch (e: Exception) {
            PublisherReportUtils.reportQueryDraftInfoException(1, e.message)
            return emptyList()
        }
    }

    /**
     * Date.month is zero-based, hence the +1. A draft saved on 25 December at 14:30 shows as 12-25
     * 14:30, with no year, in the default time zone.
     */
    private fun getDraftInsertTime(dateTime: Date): String {
        return (dateTime.month + 1).toString() + "-" + dateTime.date + " " +
            dateTime.hours + ":" + dateTime.minutes
    }

    private fun setNormalText(view: TextView, wording: String) {
        val ssContent = SpannableString(wording)
        val emoJiParser = EmoJiParser(wording)
        if (!emoJiParser.hasEmoJi || !emoJiParser.isEmoJiListNotEmpty)  {
            view.text = ssContent
            return
        } else {
            val emoJiPositionList = emoJiParser.emoJiPositionList
            val emoJiTabList = emoJiParser.emoJiTabList
            val iEmoJiBridge = RichTextBridge.instance().emoJiBridge as EmoJiBridgeImpl
            // Ascent is negative, so descent minus ascent is the font height: an ascent of -28 and
            // a descent of 7 give 35 px.
            val emoJiSize = Math.floor(view.paint.getFontMetrics().descent.toDouble() -
                view.paint.getFontMetrics().ascent).toInt()

            // The position and keyword lists are read in step by index, so entry i covers
            // startIndex up to startIndex plus the keyword length. Keywords with no drawable stay
            // as plain text.
            for (index in 0..emoJiPositionList.size - 1) {
                val startIndex = emoJiPositionList[index]
                val keyword = emoJiTabList[index]
                val endIndex = startIndex + keyword.length
                val drawable = iEmoJiBridge.getEmoJiDrawableByText(keyword)
                drawable?.let {
                    it.setBounds(0, 0, emoJiSize, emoJiSize)
                    val span = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
                    ssContent.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        view.text = ssContent
    }

    override fun getCount(): Int = getDataList().size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: DraftInfoHolder
        // On first use the row is inflated and its holder is stored in the view tag; a recycled
        // view reuses that holder and skips the findViewById lookups.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.tkdp_item_draft_info, parent, false)
            holder = DraftInfoHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as DraftInfoHolder
        }
        bindContainer(getItem(position), holder)
        return view
    }

    override fun getItem(position: Int): DraftBoxItem = getDataList()[position]

    override fun getItemId(position: Int): Long = position.toLong()

    class DraftInfoHolder(val rootView : View) {
        val iconView: ImageView = rootView.findViewById<View>(R.id.iv_icon) as ImageView
        val iconLayout: RelativeLayout = rootView.findViewById<View>(R.id.rl_icon) as RelativeLayout
        val titleView: TextView = rootView.findViewById<View>(R.id.tv_title) as TextView
        val insertTimeView: TextView = rootView.findViewById<View>(R.id.tv_insert_time) as TextView
    }
}
