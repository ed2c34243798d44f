/*
 * Keeps hot-rank entries in LocalConfig under keys suffixed with the rank, such as title_0 and
 * rank_0. get treats a rank_N value of -1 (the default it passes) as "nothing stored" and returns
 * null. The list form of set writes each entry at its own rank, so ranks missing from a shorter
 * new list keep their old values.
 */
package com.tencent.kandian.biz.appwidget

import com.tencent.kandian.config.local.LocalConfig

object HotRankDataList {

    operator fun get(rank: Int): HotRankData? {
        val mmkv = LocalConfig
        val title = mmkv.getString("title_$rank", "")
        val url = mmkv.getString("url_$rank", "")
        val rowkey = mmkv.getString("rowkey_$rank", "")
        val iconUrl = mmkv.getString("iconUrl_$rank", "")
        val mRank = mmkv.getInt("rank_$rank", -1)
        if (mRank == -1) {
            return null
        }
        // The stored rank_N is only used as a presence flag. The returned rank is the argument.
        return HotRankData(rank, title, url, rowkey, iconUrl)
    }

    operator fun set(rank: Int, title: String, url: String, rowkey: String, iconUrl: String?) {
        val mmkv = LocalConfig
        mmkv.setInt("rank_$rank", rank)
        mmkv.setString("title_$rank", title)
        mmkv.setString("url_$rank", url)
        mmkv.setString("rowkey_$rank", rowkey)
        // A null icon URL is stored as an empty string, which the widget treats as "no icon".
        mmkv.setString("iconUrl_$rank", iconUrl ?: "")
    }

    /**
     * A null list writes nothing.
     */
    fun set(newData: List<HotRankData>?) {
        newData?.let {
            (0 .. it.size - 1).forEach { index ->
                set(it[index].rank, it[index].title, it[index].url, it[index].rowkey, it[index].iconUrl)
            }
        }
    }
}
