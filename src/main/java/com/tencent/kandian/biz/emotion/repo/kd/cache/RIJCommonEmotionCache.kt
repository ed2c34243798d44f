/*
 * Holds one group's emotion list plus a map keyed by desc that is built from it. Lookups return
 * nothing until setEmotionInfos has run.
 */
package com.tencent.kandian.biz.emotion.repo.kd.cache

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.tencent.image.URLDrawable
import com.tencent.kandian.biz.emotion.repo.kd.data.RIJCommonEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.data.emotionsize.IRIJEmotionSize

/**
 * 常规表情缓存
 */
class RIJCommonEmotionCache(
        val groupId: String,
        val tabIconUrl: String,
        override val emotionSize: IRIJEmotionSize
) : IRIJEmotionCache {

    private var emotionList: List<RIJCommonEmotionInfo> = listOf()
    /**
     * Rebuilt from the list on each setEmotionInfos; if two entries share a desc, the last one
     * wins here.
     */
    private val emotionInfoMap = ArrayMap<String, RIJCommonEmotionInfo>()

    fun init() {
    }

    override fun getEmotionList() = emotionList
    /**
     * Scans the list for the desc and, if it is found, returns the group's single list size. For
     * example, widthInList 40 and heightInList 40 give Point(40, 40). A null desc never matches
     * because every stored desc is non-null.
     */
    override fun getEmotionSizeInList(desc: String?): Point? {
        return emotionList.firstOrNull {
            TextUtils.equals(desc, it.desc)
        }?.let {
            Point(emotionSize.widthInList, emotionSize.heightInList)
        }
    }

    fun setEmotionInfos(emotionInfos: List<RIJCommonEmotionInfo>) {
        this.emotionList = emotionInfos
        emotionInfoMap.clear()
        emotionInfos.forEach {
            emotionInfoMap[it.desc] = it
        }
    }

    override fun getEmotionInfoByDesc(desc: String) = emotionInfoMap[desc]

    override fun getTabDrawable(): Drawable = URLDrawable.getDrawable(tabIconUrl)
}
