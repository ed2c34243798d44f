/*
 * Adapts a list of TweetTopicItem for a ListView, showing at most neededCount rows. Each row is
 * inflated once, keeps its view holder in the view's tag, and is rebound on every getView call
 * with its title, highest bounce, remaining submits and participant count. Taps on the participate
 * view go to onItemClickListener. Taps on the row open the item's jumpUrl through the web view
 * opener set in the SDK config.
 */
package com.tencent.tkd.topicsdk.tweetTopic.bounceTopic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.common.FormatUtils
import com.tencent.tkd.topicsdk.interfaces.IWebViewOpener

import java.util.ArrayList
import kotlin.math.min

class BounceTopicAdapter(val context: Context): BaseAdapter() {
    var onItemClickListener: ((TweetTopicItem) -> Unit)? = null

    /**
     * Row cap read by getCount. The owning layout switches it between a folded count and
     * Int.MAX_VALUE, then calls notifyDataSetChanged.
     */
    var neededCount = 3

    /**
     * Replacing this list does not refresh the ListView by itself; callers must call
     * notifyDataSetChanged afterwards.
     */
    var dataList: List<TweetTopicItem> = ArrayList()

    /**
     * Caches the row's child views so recycled rows skip findViewById; it is stored in the row's
     * tag.
     */
    class BounceTopicViewHolder(group: ViewGroup) {
        var titleView: TextView = group.findViewById<TextView>(R.id.tv_topic_title)
        var titleTipsView: TextView = group.findViewById<TextView>(R.id.tv_topic_title_tips)
        val subTitleView: TextView = group.findViewById<TextView>(R.id.tv_topic_subtitle)
        val participateView: View = group.findViewById<View>(R.id.tv_participate)
    }

    private fun bindSubTitle(
        remainSubmitCount: Int,
        participateCount: Long,
        holder: BounceTopicViewHolder
    ) {
        val submitCountStr = String.format(context.resources.getString(R.string.tkdp_component_submit_count), remainSubmitCount)
        val participateStr = String.format(context.resources.getString(R.string.tkdp_component_participate_num), participateCount)
        // Joins the remaining-submit and participant texts with two spaces into a single subtitle
        // line.
        val subTitle = "$submitCountStr  $participateStr"
        holder.subTitleView.text = subTitle
    }

    private fun bindTitle(title: String, bounce: Long, holder: BounceTopicViewHolder) {
        holder.titleView.text = title
        // The bounce count goes through FormatUtils before it is put into the highest-bounce
        // string resource.
        val highestBounceStr = String.format(context.resources.getString(R.string.tkdp_component_highest_bounce), FormatUtils.getFormatNum(bounce))
        holder.titleTipsView.text = highestBounceStr
    }

    private fun getWebViewOpener(): IWebViewOpener {
        return TopicSDK.instance().topicSDKConfig.webViewOpener
    }

    override fun getCount(): Int {
        // For example, neededCount 3 with 5 items gives 3 rows; with Int.MAX_VALUE the same data
        // gives all 5.
        return min(neededCount, dataList.size)
    }

    override fun getItem(position: Int): TweetTopicItem {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        val resultView: View
        val holder: BounceTopicViewHolder

        // A null view means there is no recycled row, so one is inflated and gets a new holder.
        // Otherwise the holder stored in the recycled row's tag is reused.
        if (view == null) {
            val contentView = LayoutInflater.from(context).inflate(R.layout.tkdp_item_bounce_topic, parent, false) as ViewGroup
            holder = BounceTopicViewHolder(contentView)
            resultView = contentView
            contentView.tag = holder
        } else {
            resultView = view
            holder = view.tag as BounceTopicViewHolder
        }

        val item = getItem(position)
        bindTitle(item.name, item.bounce, holder)
        bindSubTitle(item.remainSubmitCount, item.discussNum, holder)
        // Both listeners are set on every bind so a recycled row never keeps the previous item's
        // click target.
        holder.participateView.setOnClickListener {
            onItemClickListener?.invoke(item)
        }

        resultView.setOnClickListener {
            getWebViewOpener().loadUrl(context, item.jumpUrl, null)
        }

        return resultView
    }


}
