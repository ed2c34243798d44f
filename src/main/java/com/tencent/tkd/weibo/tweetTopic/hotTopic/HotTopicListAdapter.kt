/*
 * Turns a flat list of topic items into list rows of four kinds: a header, a description, a
 * bounce-ranking topic, and an ordinary or creatable topic. Each getView call asks getItemViewType
 * for the row kind, inflates a fresh layout for it, wraps that layout in the matching holder and
 * runs that kind's bind methods, which read the item again by position. The owner sets dataList,
 * the two display flags and the click callback. The flags are read at bind time, so they only
 * affect rows built after they change. Only topic rows get a click listener.
 */
package com.tencent.tkd.weibo.tweetTopic.hotTopic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.weibo.component.R
import com.tencent.tkd.weibo.framework.ImageLoader

class HotTopicListAdapter(
        private val context: Context
) : BaseAdapter() {
    companion object {
        /**
         * Reserved rowkey values that mark an item as a section header or a description row
         * instead of a real topic; they must match exactly.
         */
        const val TITLE_KEY = "title"
        const val DESC_KEY = "description"
        const val TYPE_NEW = 1          // 创建

        const val TYPE_NORMAL = 2       // 普通话题

        const val TYPE_BOUNCE = 3       // TYPE_BOUNCE 飙升榜
    }

    /**
     * Read on every getCount and getView call, so a replaced list is used the next time the list
     * asks for its rows.
     */
    var dataList: List<TweetTopicItem> = mutableListOf()

    /**
     * When true, topics that isNewTweetTopic accepts show the create label instead of their
     * counts.
     */
    var showCreateOperation: Boolean = false

    var showTopicCoverImage: Boolean = false

    /**
     * Called with the row's item when a topic or bounce row is tapped; header and description rows
     * never call it.
     */
    var onItemClickListener: ((item: TweetTopicItem) -> Unit)? = null

    override fun getCount() = dataList.size

    override fun getItem(position: Int): TweetTopicItem {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The checks run in this order, so a rowkey of TITLE_KEY or DESC_KEY wins over any type value.
     * An item with an empty rowkey and an empty iconUrl becomes TYPE_NEW even when its type is 2.
     * Header and description rows use the negative codes -1 and -2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            isTitleItem(item) -> -1
            isDescItem(item) -> -2
            isNewTweetTopic(item) -> TYPE_NEW
            // items of type 2 are shown as bounce topics
            item.type == 2 -> TYPE_BOUNCE
            else -> TYPE_NORMAL
        }
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemViewType = getItemViewType(position)
        // Every branch inflates a new layout and ignores convertView, so each call builds its row
        // from scratch.
        return when {
            // Description and header rows share TitleViewHolder; both layouts must contain
            // tv_title, which receives the item name.
            itemViewType == -2 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_description, parent, false) as ViewGroup
                bindTitleViewHolder(position, TitleViewHolder(itemView))
                itemView
            }
            itemViewType == -1 -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_header, parent, false) as ViewGroup
                bindTitleViewHolder(position, TitleViewHolder(itemView))
                itemView
            }
            itemViewType == TYPE_BOUNCE -> {
                val itemView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_bounce_topic, parent, false) as ViewGroup
                bindBounceTopicHolder(position, BounceTopicViewHolder(itemView))
                // The listener looks up the item by the captured position when the tap happens,
                // not when the row is bound.
                itemView.setOnClickListener {
                    onItemClickListener?.invoke(getItem(position))
                }
                itemView
            }
            else -> {
                // TYPE_NEW and TYPE_NORMAL both land here; bindOperationText later tells them
                // apart.
                val itemView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_tweet_topic, parent, false) as ViewGroup
                bindTopicViewHolder(position, TopicViewHolder(itemView))
                itemView.setOnClickListener {
                    onItemClickListener?.invoke(getItem(position))
                }
                itemView
            }
        }
    }

    private fun bindTitleViewHolder(
            position: Int,
            holder: TitleViewHolder
    ) {
        val item = getItem(position)
        holder.titleView.text = item.name
    }

    private fun bindTopicViewHolder(
            position: Int,
            holder: TopicViewHolder
    ) {
        // Order matters: bindOperationText runs last because, for a creatable topic, it hides the
        // reading and discuss views that bindTopicDiscussText may have just shown.
        val currentItem = getItem(position)
        bindTopicIcon(currentItem, holder)
        bindTopicName(currentItem, holder)
        bindTopicDiscussText(currentItem, holder)
        bindOperationText(currentItem, holder)
    }

    private fun bindOperationText(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        // A create row shows the create label, colors the name in the primary color and shows no
        // counts; otherwise only the label is hidden and the counts stay as set before.
        if (showCreateOperation && isNewTweetTopic(currentItem)) {
            holder.operationView.visibility = View.VISIBLE
            holder.operationView.setText(R.string.tkdp_component_create)
            holder.readingStrView.visibility = View.GONE
            holder.nameView.setTextColor(context.resources.getColor(R.color.tkdp_component_primary_color))
            holder.discussView.visibility = View.GONE
        } else {
            holder.operationView.visibility = View.GONE
        }
    }

    private fun bindTopicDiscussText(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        // A negative count hides its view; zero or more is formatted and followed by the item's
        // suffix text, so a count of 0 is still shown.
        if (currentItem.discussNum < 0) {
            holder.discussView.visibility = View.GONE
        } else {
            val discussText = FormatUtils.getFormatNumToBillion(currentItem.discussNum) + currentItem.discussStr
            holder.discussView.visibility = View.VISIBLE
            holder.discussView.text = discussText
        }
        if (currentItem.readingNum < 0) {
            holder.readingStrView.visibility = View.GONE
        } else {
            val readingText = FormatUtils.getFormatNumToBillion(currentItem.readingNum) + currentItem.readingStr
            holder.readingStrView.visibility = View.VISIBLE
            holder.readingStrView.text = readingText
        }
    }

    private fun bindTopicName(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        holder.nameView.text = currentItem.name
    }

    private fun bindTopicIcon(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        if (showTopicCoverImage.not()) {
            holder.iconView.visibility = View.GONE
            return
        }
        holder.iconView.visibility = View.VISIBLE
        // Loads iconUrl into a 48 by 48 image with corner radius 6, falling back to the default
        // cover drawable on error.
        ImageLoader.with(context)
                .size(48, 48)
                .radius(6)
                .error(context.resources.getDrawable(R.drawable.tkdp_icon_tweet_topic_cover))
                .view(holder.iconView)
                .load(currentItem.iconUrl)
    }

    private fun bindBounceTopicHolder(
            position: Int,
            holder: BounceTopicViewHolder
    ) {
        val item = getItem(position)
        bindBounceTopicTitle(item.name, item.bounce, holder)
        bindBounceTopicSubTitle(item.remainSubmitCount, item.discussNum, holder)
    }

    private fun bindBounceTopicTitle(
            title: String,
            bounce: Long,
            holder: BounceTopicViewHolder
    ) {
        holder.titleView.text = title
        // The highest-bounce resource is a format string filled with the formatted bounce number
        // as its single argument.
        val bounceText = String.format(context.resources.getString(R.string.tkdp_component_highest_bounce), FormatUtils.getFormatNum(bounce))

        holder.titleTipsView.text = bounceText
    }

    private fun bindBounceTopicSubTitle(remainSubmitCount: Int, participateCount: Long, holder: BounceTopicViewHolder) {
        val submitCountText = context.resources.getString(R.string.tkdp_component_submit_count)
        val participateNumText = context.resources.getString(R.string.tkdp_component_participate_num)

        // Both resources are format strings filled with the raw numbers; the two results are
        // joined on one line with two spaces between them.
        val submitCountStr = String.format(submitCountText, remainSubmitCount)
        val participateNumStr = String.format(participateNumText, participateCount)
        val text = "$submitCountStr  $participateNumStr"
        holder.subTitleView.text = text

    }

    /**
     * An item with neither a rowkey nor an iconUrl counts as a topic that does not exist yet and
     * can be created.
     */
    private fun isNewTweetTopic(item: TweetTopicItem): Boolean {
        return item.rowkey.isEmpty() && item.iconUrl.isEmpty()
    }

    private fun isTitleItem(item: TweetTopicItem) = item.rowkey == TITLE_KEY

    private fun isDescItem(item: TweetTopicItem) = item.rowkey == DESC_KEY

    /**
     * Looks up the views of the topic layout once per row, so that layout must carry all five ids.
     */
    inner class TopicViewHolder(itemView: ViewGroup) {
        var iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_title)
        val discussView: TextView = itemView.findViewById(R.id.tv_discuss)
        val operationView: TextView = itemView.findViewById(R.id.tv_operation)
        val readingStrView: TextView = itemView.findViewById(R.id.tv_read)
    }

    class BounceTopicViewHolder(itemView: ViewGroup) {
        var titleView: TextView = itemView.findViewById(R.id.tv_topic_title)
        var titleTipsView: TextView = itemView.findViewById(R.id.tv_topic_title_tips)
        val subTitleView: TextView = itemView.findViewById(R.id.tv_topic_subtitle)
    }

    inner class TitleViewHolder(itemView: ViewGroup) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)

    }

}
