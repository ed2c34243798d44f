/*
 * Turns a list of TweetTopicItem entries into rows for a topic search list, choosing one of four
 * layouts per row. getView asks getItemViewType for each position, inflates the matching layout,
 * wraps it in a holder and passes it to a bind method. Each holder-binding method ends by
 * re-theming the skinnable views in the row for night mode. The mutable fields keyword,
 * showTopicCoverImage and showCreateOperation are read at bind time, so a change affects rows
 * bound after it.
 */
package com.tencent.tkd.topicsdk.tweetTopic.searchTopic

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.framework.isNightMode
import com.tencent.tkd.topicsdk.framework.list.BaseListAdapter
import com.tencent.tkd.topicsdk.skinnable.SkinnableViewUtils
import com.tencent.tkd.topicsdk.widget.biz.BizPrimaryTextView
import com.tencent.tkd.topicsdk.widget.biz.BizSecondaryTextView
import com.tencent.tkd.topicsdk.widget.biz.TwoWordsTextView

class SearchTopicListAdapter(private val context: Context) :
    BaseListAdapter<TweetTopicItem>() {

    /**
     * The rowkey values DESC_KEY and TITLE_KEY mark description and section-title rows, which get
     * view types -2 and -1 instead of the TYPE_ constants.
     */
    companion object{
        const val DESC_KEY = "description"
        const val TITLE_KEY = "title"

        /**
         * 新建话题的类型
         */
        const val TYPE_NEW = 1
        /**
         * TYPE_NORMAL is also the value of an item's own type field that selects the bounce layout
         * in getItemViewType.
         */
        const val TYPE_NORMAL = 2
        const val TYPE_BOUNCE = 3
    }


    /** 控制是否显示话题封面 */
    var showTopicCoverImage : Boolean = false

    /**
     * 是否显示创建操作
     */
    var showCreateOperation = false

    /**
     * Text to highlight in topic and bounce titles; an empty string turns highlighting off.
     */
    var keyword: String = ""

    private fun isDescItem(item: TweetTopicItem): Boolean = item.rowkey == DESC_KEY

    private fun isTitleItem(item: TweetTopicItem): Boolean = item.rowkey == TITLE_KEY

    /**
     * A row counts as a new topic only when both rowkey and iconUrl are empty.
     */
    private fun isNewTweetTopic(item: TweetTopicItem): Boolean = item.rowkey.isEmpty() && item.iconUrl.isEmpty()

    /**
     * 根据item区分视图类型
     */
    override fun getItemViewType(position: Int): Int {

        val item = getItem(position)

        // The title and description checks run first, and their rowkeys are non-empty, so these
        // rows can never be taken for new topics.
        if (isTitleItem(item)){
            return -1
        }

        if (isDescItem(item)){
            return -2
        }

        // This check comes before the type field, so a new topic gets the ordinary topic layout
        // whatever its type holds.
        if (isNewTweetTopic(item)){
            return TYPE_NEW
        }

        // An item whose type equals TYPE_NORMAL (2) maps to TYPE_BOUNCE; any other value, e.g. 1
        // or 3, falls through to TYPE_NORMAL.
        if (item.type == TYPE_NORMAL){
            return TYPE_BOUNCE
        }

        return TYPE_NORMAL
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        // TYPE_NEW and TYPE_NORMAL both reach the last branch and share the tkdp_item_tweet_topic
        // layout.
        val type = getItemViewType(position)

        val rootView : ViewGroup

        if (type == -2) {
            rootView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_description, parent, false) as ViewGroup
            // Description and header rows share TitleViewHolder, so both layouts must contain a
            // tv_title view.
            bindTitleViewHolder(position, TitleViewHolder(rootView))
        } else if (type == -1) {
            rootView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_header, parent, false) as ViewGroup
            bindTitleViewHolder(position, TitleViewHolder(rootView))
        } else if (type == TYPE_BOUNCE) {
            rootView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_bounce_topic, parent, false) as ViewGroup
            bindBounceTopicHolder(position, BounceTopicViewHolder(rootView))
        } else {
            rootView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_tweet_topic, parent, false) as ViewGroup
            bindTopicViewHolder(position, TopicViewHolder(rootView))
        }
        return rootView
    }

    /**
     * 绑定特殊item(新增描述头和分隔栏标题头)的ViewHolder
     * @param holder
     */
    private fun bindTitleViewHolder(position: Int, holder: TitleViewHolder) {

        val currentItem = getItem(position)

        // Special rows show only the item's name.
        holder.titleView.text = currentItem.name

        SkinnableViewUtils.traverseSkinnableView(holder.layout){ view ->
            view.updateByTheme(isNightMode())
        }
    }

    private fun bindTopicViewHolder(position: Int, holder: TopicViewHolder) {

        val currentItem = getItem(position)

        bindTopicIcon(currentItem, holder)
        bindTopicName(currentItem, holder)
        bindTopicDiscussText(currentItem, holder)
        // Must run after bindTopicDiscussText, because for a new topic it hides the reading and
        // discussion views that the previous step may have just made visible.
        bindOperationText(currentItem, holder)

        SkinnableViewUtils.traverseSkinnableView(holder.layout){ view ->
            view.updateByTheme(isNightMode())
        }
    }

    private fun bindBounceTopicHolder(position: Int, holder: BounceTopicViewHolder) {

        val currentItem = getItem(position)

        bindBounceTopicTitle(currentItem.name, currentItem.bounce, holder)

        // The subtitle combines the remaining submit count with the item's discussNum, shown as
        // the participant count.
        bindBounceTopicSubTitle(currentItem.remainSubmitCount, currentItem.discussNum, holder)

        SkinnableViewUtils.traverseSkinnableView(holder.layout){ view ->
            view.updateByTheme(isNightMode())
        }
    }

    private fun bindBounceTopicSubTitle(remainSubmitCount: Int, participateCount: Long, holder: BounceTopicViewHolder) {

        val submitFormat = context.resources.getString(R.string.tkdp_component_submit_count)
        val participateFormat = context.resources.getString(R.string.tkdp_component_participate_num)

        val submitString = String.format(submitFormat, remainSubmitCount)
        val participateString = String.format(participateFormat, participateCount)

        // Both formatted strings share one TextView, separated by two spaces.
        holder.subTitleView.text = "$submitString  $participateString"
    }

    private fun bindBounceTopicTitle(title: String, bounce: Long, holder: BounceTopicViewHolder) {

        // indexOf returns 0 for an empty keyword, so the isNotEmpty test is what keeps an empty
        // keyword from highlighting. Only the first match is coloured. Example: title "Kotlin
        // tips" with keyword "tips" gives index 7 and a span from 7 up to 11.
        val keyWordIndex = title.indexOf(keyword)
        if (keyword.isNotEmpty() && keyWordIndex != -1) {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.tkdp_theme_color))
            val spannableStringBuilder = SpannableStringBuilder(title)
            // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the colour, but
            // text inserted at its start does not.
            spannableStringBuilder.setSpan(colorSpan, keyWordIndex, keyWordIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

            holder.titleView.text = spannableStringBuilder
        } else {
            holder.titleView.text = title
        }

        val bounceFormat = context.resources.getString(R.string.tkdp_component_highest_bounce)

        // The bounce value is formatted by FormatUtils before it fills the highest-bounce string
        // resource.
        val bounceString = String.format(bounceFormat, FormatUtils.getFormatNum(bounce))

        holder.titleTipsView.text = bounceString

        SkinnableViewUtils.traverseSkinnableView(holder.layout){ view ->
            view.updateByTheme(isNightMode())
        }
    }

    private fun bindTopicIcon(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        //话题封面
        if (showTopicCoverImage) {
            // The cover is requested at size 48 by 48 with radius 6. If loading fails, the
            // tkdp_icon_tweet_topic_cover drawable is shown instead.
            holder.iconView.visibility = View.VISIBLE
            ImageLoader.with(context)
                .size(48, 48)
                .radius(6)
                .error(ContextCompat.getDrawable(context, R.drawable.tkdp_icon_tweet_topic_cover)!!)
                .view(holder.iconView)
                .load(currentItem.iconUrl)
        } else {
            holder.iconView.visibility = View.GONE
        }
    }

    private fun bindTopicName(currentItem: TweetTopicItem, holder: TopicViewHolder) {

        val title = currentItem.name
        // Same first-match highlighting as bindBounceTopicTitle, applied to the topic name view.
        val keyWordIndex = title.indexOf(keyword)
        if (keyword.isNotEmpty() && keyWordIndex != -1) {
            val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.tkdp_theme_color))
            val spannableStringBuilder = SpannableStringBuilder(title)
            spannableStringBuilder.setSpan(colorSpan, keyWordIndex, keyWordIndex + keyword.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            holder.nameView.text = spannableStringBuilder
        } else {
            holder.nameView.text = title
        }
    }

    private fun bindTopicDiscussText(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        /**
         * 数量为负时隐藏对应文本
         */

        if (currentItem.discussNum < 0) {
            // Only a negative count hides the view; a count of 0 is still shown.
            holder.discussView.visibility = View.GONE
        } else {
            // The formatted number is followed directly by the item's discussStr suffix, with no
            // separator added.
            val discussText = FormatUtils.getFormatNumToBillion(currentItem.discussNum) + currentItem.discussStr
            holder.discussView.visibility = View.VISIBLE
            holder.discussView.text = discussText
        }

        if (currentItem.readingNum < 0) {
            holder.readingStrView.visibility = View.GONE
        } else {
            // Reading count follows the same rule: hidden when negative, otherwise the formatted
            // number plus readingStr.
            val discussText = FormatUtils.getFormatNumToBillion(currentItem.readingNum) + currentItem.readingStr
            holder.readingStrView.visibility = View.VISIBLE
            holder.readingStrView.text = discussText
        }
    }

    private fun bindOperationText(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        // 新建话题时，右部插入“创建”二字
        if (showCreateOperation && isNewTweetTopic(currentItem)) {
            // Shown only when showCreateOperation is set and the item is a new topic. Both count
            // views are hidden so the create label stands alone.
            holder.operationView.visibility = View.VISIBLE
            holder.operationView.setText(R.string.tkdp_component_create)
            holder.readingStrView.visibility = View.GONE
            holder.discussView.visibility = View.GONE
        } else {
            holder.operationView.visibility = View.GONE
        }
    }

    /**
     * A nested class rather than inner, since it needs nothing from the adapter. Its views come
     * from tkdp_item_bounce_topic.
     */
    class BounceTopicViewHolder(val layout: ViewGroup) {
        var titleView: TextView = layout.findViewById(R.id.tv_topic_title)
        var titleTipsView: TextView = layout.findViewById(R.id.tv_topic_title_tips)
        val subTitleView: TextView =  layout.findViewById(R.id.tv_topic_subtitle)
        val participateView: View = layout.findViewById<View>(R.id.tv_participate)
    }

    /**
     * Looks up tv_title in either the description or the header layout.
     */
    inner class TitleViewHolder(val layout: ViewGroup) {
        val titleView: TextView = layout.findViewById<TextView>(R.id.tv_title)
    }

    /**
     * Looks up views in tkdp_item_tweet_topic. There, tv_title must be a BizPrimaryTextView and
     * tv_operation a TwoWordsTextView, or the typed lookups fail.
     */
    inner class TopicViewHolder(val layout: ViewGroup) {
        var iconView: ImageView = layout.findViewById(R.id.iv_icon)
        val nameView: BizPrimaryTextView = layout.findViewById(R.id.tv_title)
        val discussView: BizSecondaryTextView = layout.findViewById(R.id.tv_discuss)
        val operationView: TwoWordsTextView = layout.findViewById(R.id.tv_operation)
        val readingStrView: BizSecondaryTextView = layout.findViewById(R.id.tv_read)
    }
}
