/*
 * Turns a list of TweetTopicItem entries into rows for a topic search list: a section header, a
 * description line, a bounce-topic row or an ordinary topic row. getItemViewType sorts each item
 * by its rowkey, iconUrl and type. getView inflates the matching layout on every call, wraps it in
 * a holder and fills it through the bind methods. The flags showCreateOperation and
 * showTopicCoverImage and the keyword are read only at bind time, so changing them affects a row
 * only when it is bound again.
 */
package com.tencent.tkd.weibo.tweetTopic.searchTopic

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.topicsdk.mvp.BaseListAdapter
import com.tencent.tkd.weibo.component.R
import com.tencent.tkd.weibo.framework.ImageLoader

class SearchTopicListAdapter(private val context: Context) :
    BaseListAdapter<TweetTopicItem>() {

    /**
     * TITLE_KEY and DESC_KEY are rowkey values that mark header and description rows, which use
     * the raw view types -1 and -2; the TYPE_ values are the remaining types returned by
     * getItemViewType.
     */
    companion object {
        const val TITLE_KEY = "title"
        const val DESC_KEY = "description"


        const val TYPE_NEW = 1
        const val TYPE_NORMAL = 2
        const val TYPE_BOUNCE = 3

    }

    /**
     * Takes effect only for new topics, where bindOperationText shows the create label and hides
     * the counts.
     */
    var showCreateOperation = false
    var showTopicCoverImage = false

    /**
     * Empty means no highlighting; otherwise only the first occurrence in a title is coloured.
     */
    var keyword = ""


    /**
     * The order of checks decides overlaps: a rowkey of TITLE_KEY wins even if type is 2, and an
     * item with empty rowkey and empty iconUrl becomes TYPE_NEW even if type is 2; getView renders
     * TYPE_NEW and TYPE_NORMAL with the same topic layout.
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
     * Both fields must be empty, so an item with an empty rowkey but an icon URL is treated as a
     * normal topic.
     */
    private fun isNewTweetTopic(item: TweetTopicItem) = item.rowkey.isEmpty() && item.iconUrl.isEmpty()
    private fun isTitleItem(item: TweetTopicItem) = item.rowkey == TITLE_KEY
    private fun isDescItem(item: TweetTopicItem) = item.rowkey == DESC_KEY

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is not reused, so every call inflates and binds a new view; header and
        // description layouts both expose tv_title and share TitleViewHolder.
        val view: View = when (getItemViewType(position)) {
            -1 -> {
                (LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_header, parent, false) as ViewGroup).also {
                    bindTitleViewHolder(position, TitleViewHolder(it))
                }
            }
            -2 -> {
                (LayoutInflater.from(context).inflate(R.layout.tkdp_item_list_description, parent, false) as ViewGroup).also {
                    bindTitleViewHolder(position, TitleViewHolder(it))
                }
            }
            TYPE_BOUNCE -> {
                (LayoutInflater.from(context).inflate(R.layout.tkdp_item_bounce_topic, parent, false) as ViewGroup).also {
                    bindBounceTopicHolder(position, BounceTopicViewHolder(it))
                }
            }
            else -> {
                (LayoutInflater.from(context).inflate(R.layout.tkdp_item_tweet_topic, parent, false) as ViewGroup).also {
                    bindTopicViewHolder(position, TopicViewHolder(it))
                }
            }
        }
        return view
    }

    /**
     * Only the item's name is shown; header and description rows carry no other data.
     */
    private fun bindTitleViewHolder(position: Int, holder: TitleViewHolder) {
        val item = getItem(position)
        holder.titleView.text = item.name
    }


    private fun bindBounceTopicHolder(position: Int, holder: BounceTopicViewHolder) {
        val item = getItem(position)
        bindBounceTopicTitle(item.name, item.bounce, holder)
        bindBounceTopicSubTitle(item.remainSubmitCount, item.discussNum, holder)
    }

    /**
     * Both format strings come from resources and are filled with an Int and a Long, then joined
     * with two spaces.
     */
    private fun bindBounceTopicSubTitle(
        remainSubmitCount: Int,
        participateCount: Long,
        holder: BounceTopicViewHolder
    ) {
        val submitText = context.resources.getString(R.string.tkdp_component_submit_count)
        val participateText = context.resources.getString(R.string.tkdp_component_participate_num)
        val remainString = String.format(submitText, remainSubmitCount)
        val participateString = String.format(participateText, participateCount)
        holder.subTitleView.text = "$remainString  $participateString"
    }

    private fun bindBounceTopicTitle(title: String, bounce: Long, holder: BounceTopicViewHolder) {
        // The isNotEmpty check is needed because indexOf of an empty keyword returns 0; for title
        // "abcab" and keyword "ab" the span covers indices 0 to 2 only.
        val index = title.indexOf(keyword)
        if (keyword.isNotEmpty() && index != -1) {
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.tkdp_component_primary_color))
            val spannable = SpannableStringBuilder(title)
            spannable.setSpan(colorSpan, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.titleView.text = spannable
        } else {
            holder.titleView.text = title
        }
        val bounceTips = context.resources.getString(R.string.tkdp_component_highest_bounce)
        // The bounce value is formatted by FormatUtils.getFormatNum before it is inserted into the
        // resource template.
        holder.titleTipsView.text = String.format(bounceTips, FormatUtils.getFormatNum(bounce))
    }

    /**
     * bindOperationText must run after bindTopicDiscussText, because it hides the views that step
     * may have made visible.
     */
    private fun bindTopicViewHolder(position: Int, holder: TopicViewHolder) {
        val item = getItem(position)
        bindTopicIcon(item, holder)
        bindTopicName(item, holder)
        bindTopicDiscussText(item, holder)
        bindOperationText(item, holder)
    }


    /**
     * With cover images off, the icon is hidden and nothing is loaded; otherwise the image is
     * requested at 48 by 48 with radius 6, and the default cover drawable is shown on error.
     */
    private fun bindTopicIcon(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        if (!showTopicCoverImage) {
            holder.iconView.visibility = View.GONE
            return
        }
        holder.iconView.visibility = View.VISIBLE
        ImageLoader.with(context)
            .size(48, 48)
            .radius(6)
            .error(context.resources.getDrawable(R.drawable.tkdp_icon_tweet_topic_cover))
            .view(holder.iconView).load(currentItem.iconUrl)
    }

    private fun bindTopicName(currentItem: TweetTopicItem, holder: TopicViewHolder) {
        val text = currentItem.name
        // Highlighting works as in bindBounceTopicTitle: one span in the primary colour over the
        // first match, and plain text when there is no match.
        val index = text.indexOf(keyword)
        if (keyword.isNotEmpty() && index != -1) {
            val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.tkdp_component_primary_color))
            val spannable = SpannableStringBuilder(text)
            spannable.setSpan(colorSpan, index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.nameView.text = spannable
        } else {
            holder.nameView.text = text
        }
    }



    /**
     * A negative count hides its view, while zero is still shown; each visible text is the number
     * formatted by getFormatNumToBillion followed by the item's suffix string.
     */
    private fun bindTopicDiscussText(currentItem: TweetTopicItem, holder: TopicViewHolder) {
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

    /**
     * For a new topic, the discuss and reading views are hidden and the name is tinted with the
     * primary colour.
     */
    private fun bindOperationText(currentItem: TweetTopicItem, holder: TopicViewHolder) {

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

    /**
     * Shared by the header and description layouts, which both use the tv_title id.
     */
    inner class TitleViewHolder(parent: ViewGroup) {
        val titleView: TextView = parent.findViewById(R.id.tv_title)
    }

    /**
     * nameView reads tv_title, the same id as the header holder, but from the tweet topic layout.
     */
    inner class TopicViewHolder(parent: ViewGroup) {
        var iconView: ImageView = parent.findViewById(R.id.iv_icon)
        val nameView: TextView = parent.findViewById(R.id.tv_title)
        val discussView: TextView = parent.findViewById(R.id.tv_discuss)
        val operationView: TextView = parent.findViewById(R.id.tv_operation)
        val readingStrView: TextView = parent.findViewById(R.id.tv_read)
    }

    /**
     * Nested rather than inner, so it holds no reference to the adapter.
     */
    class BounceTopicViewHolder(parent: ViewGroup) {
        var titleView: TextView = parent.findViewById(R.id.tv_topic_title)
        var titleTipsView: TextView = parent.findViewById(R.id.tv_topic_title_tips)
        val subTitleView: TextView = parent.findViewById(R.id.tv_topic_subtitle)
        val participateView: View = parent.findViewById(R.id.tv_participate)
    }

}
