/*
 * Grid adapter for the emotions of a single group, used when that group's list provider is the
 * simple kind. Item count, drawables and per-item extra data all come from the provider, keyed by
 * groupIndex and position. Each item is sized and padded from the group's dimension data, and a
 * tap reports the group, position and extra data to the shared event listener.
 */
package com.tencent.kandian.biz.emotion.panel.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.kandian.R
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelGroupDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelSimpleListDataProvider

public class EmotionListAdapter (
        groupDataProvider: EmotionPanelGroupDataProvider,
        val dimenData: EmotionGroupDimenData,
        val groupIndex: Int
) : RecyclerView.Adapter<EmotionListAdapter.Holder>() {

    /**
     * The cast is unchecked: EmotionViewPagerAdapter builds this adapter only after confirming the
     * provider is IEmotionPanelSimpleListDataProvider, and any other type would throw
     * ClassCastException here.
     */
    private val listDataProvider: IEmotionPanelSimpleListDataProvider =
            groupDataProvider.getListDataProvider(groupIndex) as IEmotionPanelSimpleListDataProvider
    private val eventListener = groupDataProvider.eventListener

    override fun getItemCount() = listDataProvider.getEmotionCount(groupIndex)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bindData(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

        // Layout mode 1 uses the spread-inside item layout
        val layoutId = if (dimenData.emotionLayoutMode == 1) {
            R.layout.emotion_list_item_spread_inside
        } else {
            R.layout.emotion_list_item_spread
        }

        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        return Holder(view)
    }

    public inner class Holder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        private val emotionView: ImageView = itemView.findViewById(R.id.emotion)

        private var emotionIndex: Int = 0

        /**
         * Padding and size are set once per holder rather than per bind, because every holder of
         * this adapter shares the same dimenData.
         */
        init {
            itemView.setPadding(
                    0,
                    dimenData.emotionPaddingTop,
                    0,
                    dimenData.emotionPaddingBottom
            )
            itemView.setOnClickListener(this)
            val layoutParams = emotionView.layoutParams
            // When the inflated view has no layout params, new FrameLayout params are created at
            // the emotion size; otherwise the existing params are resized in place.
            if (layoutParams == null) {
                emotionView.layoutParams = FrameLayout.LayoutParams(
                        dimenData.emotionWidth,
                        dimenData.emotionHeight
                )
            } else {
                layoutParams.width = dimenData.emotionWidth
                layoutParams.height = dimenData.emotionHeight
            }
        }

        /**
         * Stores the position for onClick. For example, binding position 5 in group 2 loads
         * drawable (2, 5), and a later tap reports (2, 5, extra).
         */
        fun bindData(position: Int) {
            this.emotionIndex = position
            emotionView.setImageDrawable(listDataProvider.getEmotionDrawable(groupIndex, this.emotionIndex))
            val emotionExtra = listDataProvider.getEmotionExtra(groupIndex, this.emotionIndex)
            // The extra is stored as a tag on itemView, which is the view that receives the click,
            // so onClick can read it back from v.
            itemView.setTag(R.id.emotion_extra_info, emotionExtra)
        }

        override fun onClick(v: View) {
            eventListener.onEmotionClick(
                    groupIndex,
                    this.emotionIndex,
                    v.getTag(R.id.emotion_extra_info)
            )
        }
    }
}
