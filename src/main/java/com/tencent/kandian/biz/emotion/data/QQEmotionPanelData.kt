/*
 * Builds one flat list of title rows and emotion cells from the recent, sysface and emoji caches
 * when the object is constructed, and shows it in a grid RecyclerView through a data provider and
 * an adapter that are each created once. The provider's getAdapter stores the caller's param,
 * creates the adapter if needed and installs the provider as the grid's span-size lookup. Title
 * rows then fill a whole grid row, and emotion cells take one span each. The adapter and its
 * holders read the shared data list by position. Clicks go to the param's event listener, so
 * getAdapter must run before clicks are reported or titles span the full row.
 */
package com.tencent.kandian.biz.emotion.data

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.util.HardCodeUtil
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelCustomListDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider
import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo

private typealias ListItem = QQEmotionPanelData.ListItem
private typealias EmotionListItem = QQEmotionPanelData.EmotionListItem
private typealias TitleListItem = QQEmotionPanelData.TitleListItem

class QQEmotionPanelData : BaseEmotionPanelData() {

    /**
     * Filled only by init, in section order recent, sysface, emoji. Adapter positions index
     * straight into it, so title rows occupy positions too.
     */
    private val data: MutableList<ListItem> = mutableListOf()

    private var listDataProvider: QQListDataProvider? = null

    private var adapter: QQEmotionListAdapter? = null
    /**
     * Null until getAdapter runs. While it is null, getSpanSize returns 1 for every row and clicks
     * are ignored.
     */
    private var providerParam: IEmotionPanelCustomListDataProvider.Param? = null

    init {
        // Runs from the constructor, so data is complete before any provider or adapter can read
        // it.
        init()
    }

    /**** view data  */

    abstract class ListItem(val viewType: Int)
    class TitleListItem(viewType: Int, val title: String) : ListItem(viewType)
    class EmotionListItem(viewType: Int, val emotionType: Int, val emotionInfo: QQEmotionInfo) : ListItem(viewType)

    /***** impl  */

    private fun init() {
        /**
         * The !! throws if the drawable resource cannot be resolved.
         */
        tabDrawable = AppCompatResources.getDrawable(application, R.drawable.emotion_tab_icon_emoji)!!

        val cacheManager = QQEmotionCacheManager
        val recentCache = cacheManager.recentCache
        val sysfaceCache = cacheManager.sysfaceCache
        val emojiCache = cacheManager.emojiCache
        // 最近
        val recentOrderList = recentCache.orderList
        /**
         * A section's title is added when its order list is non-empty, not when its lookups
         * succeed. A title can therefore appear with fewer cells, or none, if ids are missing from
         * the cache.
         */
        if (recentOrderList.isNotEmpty()) {
            data.add(TitleListItem(VIEW_TYPE_TITLE, HardCodeUtil.qqStr(R.string.recent_use)))
            // mapNotNull silently drops ids that have no entry in the chosen cache.
            recentOrderList.mapNotNull {
                val type = recentCache.getEmotionType(it)
                // type 0 is looked up in the sysface cache, anything else (including none) in the emoji cache
                if (type == 0) {
                    sysfaceCache.emotionInfoMap[it]
                } else {
                    emojiCache.emotionInfoMap[it]
                }
            }.forEach {
                // Every recent cell is tagged EMOTION_RECENT, whichever cache supplied its info.
                data.add(EmotionListItem(VIEW_TYPE_EMOTION, EMOTION_RECENT, it))
            }
        }
        // 小黄脸
        val sysfaceOrderList = sysfaceCache.orderList
        if (sysfaceOrderList.isNotEmpty()) {
            data.add(TitleListItem(VIEW_TYPE_TITLE, HardCodeUtil.qqStr(R.string.all_emotions)))
            sysfaceOrderList.mapNotNull {
                sysfaceCache.emotionInfoMap[it]
            }.forEach {
                data.add(EmotionListItem(VIEW_TYPE_EMOTION, EMOTION_SYSTRACE, it))
            }
        }
        // emoji
        val emojiOrderList = emojiCache.orderList
        if (emojiOrderList.isNotEmpty()) {
            data.add(TitleListItem(VIEW_TYPE_TITLE, HardCodeUtil.qqStr(R.string.emoji_emotions)))
            emojiOrderList.mapNotNull {
                emojiCache.emotionInfoMap[it]
            }.forEach {
                data.add(EmotionListItem(VIEW_TYPE_EMOTION, EMOTION_EMOJI, it))
            }
        }
    }

    override fun getListDataProvider(): IEmotionPanelListDataProvider {
        // Created on first call and reused afterwards, so every caller shares one provider and one
        // adapter.
        return listDataProvider ?: QQListDataProvider().also { listDataProvider = it }
    }

    /**
     * One object serves both as the list data provider and as the grid's span-size lookup.
     */
    inner class QQListDataProvider : GridLayoutManager.SpanSizeLookup(), IEmotionPanelCustomListDataProvider {

        override fun getEmotionCount(groupIndex: Int): Int {
            // Ignores groupIndex and counts title rows as well as emotions.
            return data.size
        }

        override fun getAdapter(param: IEmotionPanelCustomListDataProvider.Param): RecyclerView.Adapter<*> {
            providerParam = param // 入参
            // The adapter is kept across calls, but providerParam is replaced each time, so clicks
            // report to the latest param's listener.
            if (adapter == null) adapter = QQEmotionListAdapter()
            (param.listView.layoutManager as GridLayoutManager).let {
                it.spanSizeLookup = this
            }

            return adapter!!
        }

        /**
         * Example: with a span count of 7, a title returns 7 and fills its row, while each emotion
         * returns 1, giving seven emotions per row.
         */
        override fun getSpanSize(position: Int): Int {
            if (providerParam == null) {
                return 1
            }
            // The !! holds because providerParam is only set in getAdapter, which creates the
            // adapter in the same call.
            if (adapter!!.getItemViewType(position) == VIEW_TYPE_TITLE) {
                return (providerParam!!.listView.layoutManager as GridLayoutManager).spanCount
            }
            return 1
        }
    }

    inner class QQEmotionListAdapter : RecyclerView.Adapter<QQEmotionListAdapter.Holder>() {
        override fun getItemCount(): Int {
            return data.size
        }

        override fun getItemViewType(position: Int): Int {
            return data[position].viewType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return when (viewType) {
                VIEW_TYPE_TITLE -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.emotion_list_item_text, parent, false)
                    TitleHolder(view)
                }
                VIEW_TYPE_EMOTION -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.emotion_list_item_spread, parent, false)
                    EmotionHolder(view)
                }
                else -> {
                    // init only produces the two known view types, so this branch is reached only
                    // if a new type is added without a holder.
                    throw IllegalArgumentException("unknown viewType: $viewType")
                }
            }
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.bindData(position)
        }

        abstract inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            abstract fun bindData(position: Int)
        }

        inner class TitleHolder(itemView: View) : Holder(itemView) {
            private val titleText: TextView = itemView.findViewById(R.id.text)

            override fun bindData(position: Int) {
                // The cast relies on every item's viewType matching its class, which init keeps by
                // pairing VIEW_TYPE_TITLE with TitleListItem and VIEW_TYPE_EMOTION with
                // EmotionListItem.
                val item = data[position] as TitleListItem
                titleText.text = item.title
            }
        }

        inner class EmotionHolder(itemView: View) : Holder(itemView), View.OnClickListener {
            private val emotionView: ImageView = itemView.findViewById(R.id.emotion)

            init {
                // Padding and image size come from dimenData and are applied once per holder at
                // creation, not on each bind.
                itemView.setPadding(
                    0,
                    dimenData.emotionPaddingTop,
                    0,
                    dimenData.emotionPaddingBottom
                )
                itemView.setOnClickListener(this)

                val params = emotionView.layoutParams
                // Sets new layout params if the inflated image has none, otherwise resizes the
                // existing ones in place.
                if (params == null) {
                    emotionView.layoutParams = FrameLayout.LayoutParams(
                        dimenData.emotionWidth,
                        dimenData.emotionHeight
                    )
                } else {
                    params.width = dimenData.emotionWidth
                    params.height = dimenData.emotionHeight
                }
            }

            /**
             * Holds the flat adapter position, title rows included. Example: with a recent title
             * at 0, the first recent emotion has index 1.
             */
            private var emotionIndex: Int = 0
            private var emotionListItem: EmotionListItem? = null

            override fun bindData(position: Int) {
                val item = data[position] as EmotionListItem
                emotionListItem = item
                val dataObj = item.emotionInfo
                emotionIndex = position
                emotionView.setImageDrawable(dataObj.getDrawable())
            }

            override fun onClick(v: View) {
                // Without a stored param the click is dropped. Otherwise it reports the param's
                // group index, this cell's flat position and its info.
                providerParam?.let { param ->
                    val data = emotionListItem?.emotionInfo
                    param.eventListener.onEmotionClick(param.groupIndex, emotionIndex, data)
                }
            }
        }
    }

    companion object {
        private const val TAG = "QQEmotionPanelData"

        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_EMOTION = 1

        /**
         * Tags stored in each EmotionListItem to record which section the cell was built for.
         */
        private const val EMOTION_RECENT = 0
        private const val EMOTION_SYSTRACE = 1
        private const val EMOTION_EMOJI = 2
    }
}
