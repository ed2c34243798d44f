/*
 * Renders a list of tweet topics in four row shapes (section title, description, bounce topic and
 * ordinary/new topic), choosing the shape from each item's rowkey, icon URL and type. getView
 * classifies the position with getItemViewType, inflates the matching layout, fills it through a
 * view holder, and finally re-applies the day or night skin to every skinnable child. The
 * dataList, showTopicCoverImage, showCreateOperation and onItemClickListener properties are read
 * at bind or click time, so changes apply only to rows bound afterwards.
 */
package com.tencent.tkd.topicsdk.tweetTopic.hotTopic

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.topicsdk.framework.ImageLoader
import com.tencent.tkd.topicsdk.framework.isNightMode
import com.tencent.tkd.topicsdk.skinnable.SkinnableViewUtils
import com.tencent.tkd.topicsdk.widget.biz.BizPrimaryTextView
import com.tencent.tkd.topicsdk.widget.biz.BizSecondaryTextView
import com.tencent.tkd.topicsdk.widget.biz.TwoWordsTextView

class HotTopicListAdapter(
    private val context: Context
) : BaseAdapter() {

    /**
     * Row-type codes returned by getItemViewType; title and description rows use the literals -1
     * and -2 instead. The two keys are sentinel rowkey values that mark header and description
     * entries inside dataList.
     */
    companion object {
        const val TYPE_NEW = 1
        const val TYPE_NORMAL = 2
        const val TYPE_BOUNCE = 3

        const val DESC_KEY = "description"
        const val TITLE_KEY = "title"
    }

    /**
     * getCount and getItem read this list directly; assigning it only stores the reference and
     * sends no change notification from here.
     */
    var dataList: List<TweetTopicItem> = mutableListOf()

    /**
     * Checked in bindTopicIcon on each bind; when false, the icon view is GONE and no image is
     * requested.
     */
    var showTopicCoverImage: Boolean = false

    /**
     * Only has an effect for items that isNewTweetTopic accepts.
     */
    var showCreateOperation: Boolean = false

    /**
     * Looked up when the click happens rather than captured at bind time, so a listener set later
     * still applies to rows already shown.
     */
    var onItemClickListener : ((TweetTopicItem) -> Unit)? = null

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): TweetTopicItem {
        return dataList[position]
    }

    /**
     * The position doubles as the id, so an id names a slot in the current list rather than a
     * particular topic.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * The order of checks decides ties: title and description rowkeys are non-empty, so they never
     * count as new, and an item with an empty rowkey and empty iconUrl is TYPE_NEW even when its
     * type is 2, e.g. rowkey "", iconUrl "", type 2 gives TYPE_NEW, not TYPE_BOUNCE.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            isTitleItem(item) -> {
                -1
            }
            isDescItem(item) -> {
                -2
            }
            isNewTweetTopic(item) -> {
                TYPE_NEW
            }
            item.type == 2 -> {
                TYPE_BOUNCE
            }
            else -> {
                TYPE_NORMAL
            }
        }
    }

    /**
     * Each call inflates a fresh layout and ignores convertView, so every bind starts from the XML
     * defaults.
     */
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val type = getItemViewType(position)
        return when (type) {
            -1 -> {
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.tkdp_item_list_header, parent, false)
                    .apply {
                        // Title and description rows share one binder, so the description layout
                        // must also contain tv_title, which receives item.name.
                        bindTitleViewHolder(position, TitleViewHolder(this as ViewGroup))
                    }

            }
            -2 -> {
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.tkdp_item_list_description, parent, false)
                    .apply {
                        bindTitleViewHolder(position, TitleViewHolder(this as ViewGroup))
                    }

            }
            TYPE_BOUNCE -> {
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.tkdp_item_bounce_topic, parent, false)
                    .apply {
                        bindBounceTopicHolder(position, BounceTopicViewHolder(this as ViewGroup))

                        // Only bounce and topic rows get a click listener; title and description
                        // rows never call onItemClickListener.
                        setOnClickListener {
                            onItemClickListener?.invoke(getItem(position))
                        }
                    }

            }
            else -> {
                // Reached for both TYPE_NEW and TYPE_NORMAL; the two differ only in what
                // bindOperationText shows.
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.tkdp_item_tweet_topic, parent, false)
                    .apply {
                        bindTopicViewHolder(position, TopicViewHolder(this as ViewGroup))

                        setOnClickListener {
                            onItemClickListener?.invoke(getItem(position))
                        }
                    }
            }
        }
    }

    private fun bindTitleViewHolder(position: Int, viewHolder: TitleViewHolder) {
        val item = getItem(position)

        viewHolder.apply {
            titleView.text = item.name

            // Runs after the text is set so that every skinnable child inside the row is themed
            // for the current day or night mode.
            SkinnableViewUtils.traverseSkinnableView(viewHolder.layout) {
                it.updateByTheme(isNightMode())
            }
        }
    }

    private fun bindTopicViewHolder(position: Int, viewHolder: TopicViewHolder) {
        val item = getItem(position)
        viewHolder.apply {
            bindTopicIcon(item, this)

            bindTopicName(item, this)

            bindTopicDiscussText(item, this)

            // Must run after bindTopicDiscussText, because for a new topic it hides the discuss
            // and reading views that the earlier step may have made visible.
            bindOperationText(item, this)

            SkinnableViewUtils.traverseSkinnableView(viewHolder.layout) {
                it.updateByTheme(isNightMode())
            }
        }
    }

    private fun bindBounceTopicHolder(position: Int, viewHolder: BounceTopicViewHolder) {
        val item = getItem(position)
        viewHolder.apply {
            bindBounceTopicTitle(item.name, item.bounce, viewHolder)

            bindBounceTopicSubTitle(item.remainSubmitCount, item.discussNum, viewHolder)

            SkinnableViewUtils.traverseSkinnableView(viewHolder.layout) {
                it.updateByTheme(isNightMode())
            }
        }
    }

    private fun bindBounceTopicTitle(
        title: String,
        bounce: Long,
        viewHolder: BounceTopicViewHolder
    ) {
        viewHolder.titleView.text = title

        // The highest bounce is passed through FormatUtils.getFormatNum and then placed into the
        // tkdp_component_highest_bounce resource template.
        viewHolder.titleTipsView.text =
            String.format(
                context.resources.getString(R.string.tkdp_component_highest_bounce),
                FormatUtils.getFormatNum(bounce)
            )
    }

    private fun bindBounceTopicSubTitle(
        remainSubmitCount: Int,
        participateCount: Long,
        viewHolder: BounceTopicViewHolder
    ) {
        val submitCountFormat = context.resources.getString(R.string.tkdp_component_submit_count)
        val participateNumFormat =
            context.resources.getString(R.string.tkdp_component_participate_num)

        val submitCountTxt =
            String.format(submitCountFormat, remainSubmitCount)
        val participateNumTxt = String.format(participateNumFormat, participateCount)

        // Remaining submit count and participant count are filled into their own templates, then
        // joined on one line with two spaces between them.
        viewHolder.subTitleView.text =
            String.format(
                "%s  %s",
                submitCountTxt,
                participateNumTxt
            )
    }

    private fun bindTopicIcon(item: TweetTopicItem, viewHolder: TopicViewHolder) {
        // The error drawable is fetched with !!, so a missing tkdp_icon_tweet_topic_cover resource
        // throws here instead of showing no placeholder.
        if (showTopicCoverImage) {
            viewHolder.iconView.visibility = View.VISIBLE
            //下载图片
            ImageLoader.with(context)
                .size(48, 48)
                .radius(6)
                .error(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.tkdp_icon_tweet_topic_cover
                    )!!
                )
                .view(viewHolder.iconView)
                .load(item.iconUrl)
        } else {
            viewHolder.iconView.visibility = View.GONE
        }
    }

    private fun bindTopicName(item: TweetTopicItem, viewHolder: TopicViewHolder) {
        viewHolder.nameView.text = item.name
    }

    private fun bindTopicDiscussText(item: TweetTopicItem, viewHolder: TopicViewHolder) {
        // A negative count hides the view, while zero is still shown, formatted and followed by
        // discussStr; the reading count below follows the same rule.
        if (item.discussNum < 0) {
            viewHolder.discussView.visibility = View.GONE
        } else {
            val discussStr = FormatUtils.getFormatNumToBillion(item.discussNum) + item.discussStr
            viewHolder.discussView.let {
                it.visibility = View.VISIBLE
                it.text = discussStr
            }
        }

        if (item.readingNum < 0) {
            viewHolder.readingStrView.visibility = View.GONE
        } else {
            val readingStr = FormatUtils.getFormatNumToBillion(item.readingNum) + item.readingStr
            viewHolder.readingStrView.let {
                it.visibility = View.VISIBLE
                it.text = readingStr
            }
        }

    }

    private fun bindOperationText(item: TweetTopicItem, viewHolder: TopicViewHolder) {
        // The create label replaces both counters, so a new topic shows no discuss or reading text
        // when this flag is on.
        if (showCreateOperation && isNewTweetTopic(item)) {
            viewHolder.operationView.visibility = View.VISIBLE
            viewHolder.operationView.setText(R.string.tkdp_component_create)

            viewHolder.readingStrView.visibility = View.GONE
            viewHolder.discussView.visibility = View.GONE

        } else {
            viewHolder.operationView.visibility = View.GONE
        }
    }

    /**
     * An item counts as new only when it has neither a rowkey nor an icon URL.
     */
    private fun isNewTweetTopic(item: TweetTopicItem) =
        item.rowkey.isEmpty() && item.iconUrl.isEmpty()

    private fun isTitleItem(item: TweetTopicItem) =
        item.rowkey == TITLE_KEY

    private fun isDescItem(item: TweetTopicItem) =
        item.rowkey == DESC_KEY

    /**
     * Holds the single title view found in either the header or the description layout.
     */
    inner class TitleViewHolder(val layout: ViewGroup) {
        val titleView: TextView = layout.findViewById(R.id.tv_title)
    }

    inner class TopicViewHolder(val layout: ViewGroup) {
        var iconView: ImageView = layout.findViewById(R.id.iv_icon)
        val nameView: BizPrimaryTextView = layout.findViewById(R.id.tv_title)
        val discussView: BizSecondaryTextView = layout.findViewById(R.id.tv_discuss)
        val operationView: TwoWordsTextView = layout.findViewById(R.id.tv_operation)
        val readingStrView: BizSecondaryTextView = layout.findViewById(R.id.tv_read)
    }

    /**
     * Unlike the other holders this class is nested, not inner, so it keeps no reference to the
     * adapter.
     */
    class BounceTopicViewHolder(val layout: ViewGroup) {
        var titleView: TextView = layout.findViewById(R.id.tv_topic_title)

        var titleTipsView: TextView = layout.findViewById(R.id.tv_topic_title_tips)

        val subTitleView: TextView = layout.findViewById(R.id.tv_topic_subtitle)
    }
}
