/*
 * Pager adapter with one page per emotion group, where each page holds a grid RecyclerView.
 * Binding a page first fetches and caches the group's dimension data. It then sets the grid's
 * column count, padding and optional spread decoration. Finally it picks the inner adapter by
 * provider kind: the built-in EmotionListAdapter for simple providers, or an adapter built by the
 * provider for custom ones.
 */
package com.tencent.kandian.biz.emotion.panel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.util.device.DisplayUtil
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelGroupDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelCustomListDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelSimpleListDataProvider
import com.tencent.kandian.biz.emotion.panel.util.SpreadInsideDecoration

class EmotionViewPagerAdapter(
        val context: Context,
        val groupDataProvider: EmotionPanelGroupDataProvider
) : RecyclerView.Adapter<EmotionViewPagerAdapter.Holder>() {

    /**
     * Dimension data cached by group position. Entries are never removed here, so each group's
     * data is requested from the provider at most once per adapter instance.
     */
    private val groupDimenDatas: MutableMap<Int, EmotionGroupDimenData> = mutableMapOf();

    override fun getItemCount(): Int {
        return groupDataProvider.groupCount
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
       if (!groupDimenDatas.containsKey(position)) {
           groupDimenDatas[position] = groupDataProvider.getGroupDimenData(position)
       }
        // The value cannot be null here because the entry was stored just above if it was missing.
        val data = groupDimenDatas[position]!!
        holder.bindData(position, data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {


        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.emotion_panel_pager_item, parent, false)

        return Holder(view)
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val listView: RecyclerView = itemView.findViewById(R.id.emotion_pager_item_list);

        private var itemDecoration: RecyclerView.ItemDecoration? = null;

        fun bindData(position: Int, dimenData: EmotionGroupDimenData) {
            // A new GridLayoutManager is created on every bind, since a recycled holder may last
            // have shown a group with a different columnCount.
            listView.layoutManager = GridLayoutManager(listView.context, dimenData.columnCount)

            listView.setPadding(
                    dimenData.panelPaddingLeft,
                    dimenData.panelPaddingTop,
                    dimenData.panelPaddingRight,
                    dimenData.panelPaddingBottom
            )

            // Holders are reused across groups, so the previous group's decoration is removed
            // first; otherwise decorations would pile up on each rebind.
            itemDecoration?.let{
                listView.removeItemDecoration(it)
            }
            itemDecoration = null

            // Layout mode 1 spreads the items across the available width
            if (dimenData.emotionLayoutMode == 1) {
                // The width handed to the decoration is the display width minus the horizontal
                // panel padding, e.g. 1080 - 36 - 36 = 1008 px, across which columnCount items of
                // emotionWidth are spread.
                itemDecoration = SpreadInsideDecoration(
                        dimenData.columnCount,
                        dimenData.emotionWidth,
                        DisplayUtil.getDisplayWidth(application) -
                                dimenData.panelPaddingLeft -
                                dimenData.panelPaddingRight)
                listView.addItemDecoration(itemDecoration!!)
            }
            // Lets items draw into the padding area instead of being clipped at it.
            listView.clipToPadding = false

            val listDataProvider: IEmotionPanelListDataProvider = groupDataProvider.getListDataProvider(position)

            val adapter = if (listDataProvider is IEmotionPanelSimpleListDataProvider) {
                EmotionListAdapter(groupDataProvider, dimenData, position)
            } else if (listDataProvider is IEmotionPanelCustomListDataProvider) {
                val param = IEmotionPanelCustomListDataProvider.Param()
                param.listView = this.listView
                // This is null unless layout mode 1 added a decoration above, so a custom provider
                // may receive null.
                param.itemDecoration = this.itemDecoration
                param.groupIndex = position
                param.dimenData = dimenData
                param.eventListener = groupDataProvider.eventListener
                listDataProvider.getAdapter(param)
            } else {
                // A provider that is neither simple nor custom makes binding the page fail with
                // this exception.
                throw UnsupportedOperationException("unknown listDataProvider: " + listDataProvider)
            }

            // A new inner adapter is created on every bind, so the list always reflects the group
            // at this position.
            listView.adapter = adapter
        }
    }
}
