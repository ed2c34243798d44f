/*
 * Extends the list provider for groups that build their own RecyclerView adapter; getAdapter
 * receives a Param bundling the list view, dimensions, prepared decoration, listener and group
 * index.
 */
package com.tencent.kandian.biz.emotion.panel.inter.listdataprovider

import androidx.recyclerview.widget.RecyclerView

import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelEventListener

/**
 * 提供可自定义的面板列表数据，比如说有各种复杂的UI，UI更新行为等
 */
interface IEmotionPanelCustomListDataProvider : IEmotionPanelListDataProvider {

    /**
     * listView, dimenData and eventListener are lateinit and must be assigned before they are
     * read.
     */
    class Param {
        /**
         * 直接作用于表情面板列表上的 [RecyclerView]
         */
        lateinit var listView: RecyclerView

        /**
         * 构造的尺寸信息
         */
        lateinit var dimenData: EmotionGroupDimenData

        /**
         * 预备的 [RecyclerView.ItemDecoration]，通常为间隔的 decoration
         */
        var itemDecoration: RecyclerView.ItemDecoration? = null

        /**
         * 事件监听器
         */
        lateinit var eventListener: EmotionPanelEventListener

        /**
         * 组下标
         */
        var groupIndex: Int = 0

        /**
         * 清除预备设置项
         */
        fun clearPreset() {
            // Resets all four paddings to zero.
            listView.setPadding(0, 0, 0, 0)
            // Removes the prepared decoration only when one is set; the field itself is left
            // unchanged afterwards.
            itemDecoration?.let {
                listView.removeItemDecoration(it)
            }
        }
    }

    /**
     * 获取自定义适配器
     */
    fun getAdapter(param: Param): RecyclerView.Adapter<*>
}
