/*
 * Shows a selectable list of topics, marks the one whose ID equals selectedTopicId, and puts newly
 * created topics at the top. BaseSelectView drives the list through the adapter from getAdapter
 * and the tip text from getSelectTip. The adapter inflates each row, keeps its four child views in
 * a holder and binds a TopicInfo into them. While the view is attached it listens to
 * TopicEventDispatcher, so a successful create-topic event reaches addItemToTop.
 */
package com.tencent.tkd.topicsdk.selectowner

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.bean.TopicInfo
import com.tencent.tkd.topicsdk.common.DisplayUtils
import com.tencent.tkd.topicsdk.framework.TLog
import com.tencent.tkd.topicsdk.framework.bridge.ImageLoader
import com.tencent.tkd.topicsdk.mvp.ListContract
import com.tencent.tkd.topicsdk.framework.list.ListPresenter
import com.tencent.tkd.topicsdk.list.CommonListAdapter

@SuppressLint("ViewConstructor")
class SelectTopicView(
        val context: Activity,
        /**
         * 当前已经选中的话题ID
         */
        val selectedTopicId: Long,
        listPresenter: ListPresenter<TopicInfo, ListContract.IListView<TopicInfo>>
) : BaseSelectView<TopicInfo, SelectTopicView.MyTopicViewHolder>(context, listPresenter) {

    /**
     * Row adapter: createView inflates a row without attaching it to the parent, createViewHolder
     * looks up the row's views once, and bindViewHolder fills them for each position.
     */
    private val mTopicAdapter: CommonListAdapter<TopicInfo, MyTopicViewHolder> = object : CommonListAdapter<TopicInfo, MyTopicViewHolder>(context) {
        override fun createViewHolder(context: Context, itemView: View, parent: ViewGroup?): MyTopicViewHolder {
            val titleView = itemView.findViewById<TextView>(R.id.title_text)
            val introView = itemView.findViewById<TextView>(R.id.topicIntro)
            val checkImageView = itemView.findViewById<ImageView>(R.id.iv_check)
            val coverImage = itemView.findViewById<ImageView>(R.id.iv_cover)
            return MyTopicViewHolder(titleView, introView, coverImage, checkImageView)
        }

        override fun createView(context: Context, viewGroup: ViewGroup?): View {
            return LayoutInflater.from(context).inflate(R.layout.tkdp_item_layout_select_topic, viewGroup, false)
        }

        override fun bindViewHolder(position: Int, bean: TopicInfo, holder: MyTopicViewHolder, itemView: View, parent: ViewGroup?) {
            // The topic icon is fetched on every bind and given 15dp square bounds, because
            // setCompoundDrawables only draws drawables that have explicit bounds. The title also
            // gets 3dp of padding between icon and text.
            val drawableTopic = ContextCompat.getDrawable(context, R.drawable.tkdp_icon_topic)
            drawableTopic?.setBounds(0, 0, DisplayUtils.dip2px(context, 15f), DisplayUtils.dip2px(context, 15f))

            val titleText = holder.titleText
            titleText.text = bean.title
            titleText.compoundDrawablePadding = DisplayUtils.dip2px(titleText.context, 3f)
            titleText.setCompoundDrawables(drawableTopic, null, null, null)
            holder.introView.text = bean.intro
            ImageLoader.with(context).view(holder.coverImageView).load(bean.coverUrl)

            // here to select the topic
            if (selectedTopicId == getList()[position].topicId && selectedTopicId != 0L) {
                holder.checkView.visibility = View.VISIBLE
            } else {
                holder.checkView.visibility = View.INVISIBLE
            }
        }
    }

    class MyTopicViewHolder(
            val titleText: TextView,
            val introView: TextView,
            val coverImageView: ImageView,
            val checkView: ImageView
    ) : CommonListAdapter.BaseListViewHolder()

    override fun getAdapter(): CommonListAdapter<TopicInfo, MyTopicViewHolder> {
        return mTopicAdapter
    }

    override fun getSelectTip(): String {
        return context.resources.getString(R.string.publish_to_topic_tip)
    }

    /**
     * Receives the create-topic result. Only errorCode 0 with a non-null topic inserts the topic
     * at the top of the list; any other result is only logged.
     */
    private val createTopicListener: (Int, TopicInfo?) -> Unit = { errorCode: Int, topic: TopicInfo? ->
        TLog.i(TAG, "create Topic result, errorCode = $errorCode, topic=$topic")
        // 添加到数组
        if (0 == errorCode && topic != null) {
            addItemToTop(topic)
        }
    }

    /**
     * Registration here and removal in onDetachedFromWindow use the same lambda instance, so the
     * removal matches the registration and events arrive only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        TopicEventDispatcher.addCreateTopicListener(createTopicListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TopicEventDispatcher.removeCreateTopicListener(createTopicListener)
    }

    companion object {
        const val TAG = "SelectTopicView"
    }

}
