/*
 * Builds the grouped data an emotion panel renders and sets up its caches.
 * getEmotionPanelDataProvider puts a QQ group first, then one group per cached Kd emotion set, and
 * drops groups with nothing to show. The remaining groups are exposed through an anonymous
 * provider whose listener forwards each event to the caller, then to the matching group. init
 * loads both caches.
 */
package com.tencent.kandian.biz.emotion

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.data.BaseEmotionPanelData
import com.tencent.kandian.biz.emotion.data.QQEmotionPanelData
import com.tencent.kandian.biz.emotion.data.SimpleEmotionPanelData
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelEventListener
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelGroupDataProvider
import com.tencent.kandian.biz.emotion.panel.inter.listdataprovider.IEmotionPanelListDataProvider
import com.tencent.kandian.biz.emotion.panel.data.EmotionGroupDimenData
import com.tencent.kandian.biz.emotion.repo.kd.RIJEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager
import com.tencent.kandian.log.QLog

object KdEmotionManager {

    private const val TAG = "KdEmotionManager"

    private fun fillKdEmotion(list: MutableList<BaseEmotionPanelData>) {
        // Adds no Kd groups when RIJEmotionCacheManager reports no data, leaving only the QQ
        // group.
        if (RIJEmotionCacheManager.hasData()) {
            for (cache in RIJEmotionCacheManager.getAllCache()) {
                // Each group gets its own copy of the cache's emotion list, so later changes to
                // the cache's list don't reach this group.
                list.add(SimpleEmotionPanelData(cache.getTabDrawable(), ArrayList(cache.getEmotionList()),
                    cache.emotionSize.toEmotionGroupDimenData()))
            }
        }
    }

    fun getEmotionPanelDataProvider(eventListener: EmotionPanelEventListener): EmotionPanelGroupDataProvider {
        val list: MutableList<BaseEmotionPanelData> = ArrayList()
        list.add(QQEmotionPanelData())
        fillKdEmotion(list)
        // Keeps a group only if its provider reports a positive count when asked with the group's
        // position in the unfiltered list. For example, with an empty QQ group and two Kd groups,
        // filterEmpty holds the two Kd groups at indices 0 and 1.
        val filterEmpty = list.withIndex().filter {
            it.value.getListDataProvider().getEmotionCount(it.index) > 0
        }.map { it.value }.toList()

        // The caller's listener, under a name the provider's own eventListener does not shadow.
        val callerListener = eventListener
        // Every group index passed to this provider refers to filterEmpty, not the unfiltered
        // list. An out-of-range index throws IndexOutOfBoundsException.
        return object : EmotionPanelGroupDataProvider {
            override val groupCount: Int
                get() = filterEmpty.size

            override fun getGroupDimenData(groupIndex: Int): EmotionGroupDimenData {
                return filterEmpty[groupIndex].dimenData
            }

            override fun getListDataProvider(groupIndex: Int): IEmotionPanelListDataProvider {
                return filterEmpty[groupIndex].getListDataProvider()
            }

            override fun getTabDrawable(groupIndex: Int): Drawable {
                return filterEmpty[groupIndex].tabDrawable
            }

            override val eventListener: EmotionPanelEventListener
                get() = object : EmotionPanelEventListener {
                    override fun onEmotionClick(
                        groupIndex: Int,
                        emotionIndex: Int,
                        extraInfo: Any?
                    ) {
                        // The caller hears the click before the group's own handler runs.
                        callerListener.onEmotionClick(groupIndex, emotionIndex, extraInfo)
                        filterEmpty[groupIndex].onEmotionClicked(emotionIndex, extraInfo)
                    }

                    override fun onEmotionDelete() {
                        callerListener.onEmotionDelete()
                    }

                    override fun onTabChanged(currentTab: Int) {
                        callerListener.onTabChanged(currentTab)
                        filterEmpty[currentTab].onTabSelected()
                    }

                }
        }
    }

    /**
     * Loads the Kd caches before the QQ ones.
     */
    fun init() {
        QLog.i(TAG, "#init")
        RIJEmotionCacheManager.init()
        QQEmotionCacheManager.initOnce()
    }
}
