/*
 * Fetches the hot-rank JSON over HTTP and turns it into at most count entries ordered by rank.
 * getHotRank chains the download and the parse, and returns null when the URL is invalid, the body
 * is missing or not a JSON object, an IO or JSON exception is caught, or retcode is non-zero. The
 * download blocks, so callers must run it off the main thread; HotRankAppWidget uses the IO
 * dispatcher.
 */
package com.tencent.kandian.biz.appwidget

import com.tencent.kandian.log.QLog
import java.io.IOException
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

object HotRankFetcher {
    private const val TAG = "HotRankFetcher"
    /** The address is a setting: the system property "kandian.hotrank.url" replaces it. */
    private const val HOT_RANK_URL = "https://feeds.example/cgi-bin/social/getHomePage?&secUin=SEC_UIN_PLACEHOLDER"
    private const val DEFAULT_ITEM_COUNT = 5

    private fun getHotRankRawJson(): JSONObject? {
        try {
            // The system property "kandian.hotrank.url" replaces the built-in address, and an
            // unparsable URL returns null before any request.
            val url = System.getProperty("kandian.hotrank.url", HOT_RANK_URL).toHttpUrlOrNull() ?: return null
            val request = Request.Builder().url(url).build()
            val response = OkHttpClient().newCall(request).execute()
            val responseBody = response.body?.string()
            return if (responseBody != null) {
                // nextValue may yield an array or a plain value. The safe cast turns any top-level
                // value other than an object into null.
                JSONTokener(responseBody).nextValue() as? JSONObject
            } else {
                null
            }
        } catch (e: IOException) {
            QLog.i(TAG, e.message)
            return null
        } catch (e: JSONException) {
            QLog.i(TAG, e.message)
            return null
        }
    }

    private fun requestHotRankFromJson(jsonData: JSONObject, count: Int = DEFAULT_ITEM_COUNT): List<HotRankData>? {
        try {
            // A missing retcode throws JSONException, which the catch below turns into null.
            val retcode = jsonData.getInt("retcode")
            if (retcode == 0) {
                val articleArrayJSON = jsonData
                    .getJSONObject("result")
                    .getJSONArray("articleinfos")
                val data = mutableListOf<HotRankData>()
                // For each position 0 until count, the whole array is searched for the entry whose
                // 1-based rank minus 1 equals that position. For example, ranks 3, 1 and 2 with
                // count 5 give positions 0, 1 and 2, and nothing for 3 or 4. The result is sorted
                // by rank and can be shorter than count.
                for (position in 0 .. count - 1) {
                    for (index in 0 .. articleArrayJSON.length() - 1) {
                        // An article without hot_rank_feeds, or without rank, title, url or
                        // rowkey, throws and makes the whole result null.
                        val hotRankFeeds = articleArrayJSON.getJSONObject(index).getJSONObject(
                            "hot_rank_feeds")
                        val rank = hotRankFeeds.getInt("rank") - 1
                        if (rank == position) {
                            data.add(
                                HotRankData(
                                    rank,
                                    hotRankFeeds.getString("title"),
                                    hotRankFeeds.getString("url"),
                                    hotRankFeeds.getString("rowkey"),
                                    hotRankFeeds.optJSONObject("icon")?.getString("url") ?: ""
                                )
                            )
                            // Only the first article carrying a given rank is kept.
                            break
                        }
                    }
                }
                return data.toList()
            } else {
                // A missing retmsg throws JSONException, so this branch still returns null through
                // the catch.
                val retmsg = jsonData.getString("retmsg")
                QLog.i(TAG, "getHotRankFromJson: retcode = $retcode, retmsg = $retmsg")
                return null
            }
        } catch (e: JSONException) {
            QLog.i(TAG, e.message)
            return null
        }
    }

    fun getHotRank(count: Int = DEFAULT_ITEM_COUNT): List<HotRankData>? {
        val jsonData = getHotRankRawJson() ?: return null
        return requestHotRankFromJson(jsonData, count)
    }
}
