package com.tencent.kandian.biz.reward

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The coin popup of the article page: the reader picks how many coins to give (1 or 2) and the coin server takes
 * them. The server is the setting (system property) `kandian.reward.coin.url`, posted the row key, the coin count
 * and the scene; without it every coin fails. The answer reaches [callback] on the main thread.
 */
class RIJVideoRewardCoinManager(private val activity: Activity?, private val callback: Callback) {

    interface Callback {
        fun onRewardResult(success: Boolean, msg: String, itemIndex: Int, sceneType: Int)
    }

    /** What the coins go to: the article's row key and info, and the video's id for a video. */
    class RIJRewardInfo(val rowKey: String?, val articleInfo: AbsBaseArticleInfo?, val vid: String?)

    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    fun showRewardCoinPopupWindow(info: RIJRewardInfo, sceneType: Int) {
        val context = activity ?: return
        AlertDialog.Builder(context)
            .setItems(COIN_COUNTS.map { "投${it}个币" }.toTypedArray()) { _, index -> reward(info, index, sceneType) }
            .show()
    }

    private fun reward(info: RIJRewardInfo, index: Int, sceneType: Int) {
        val url = System.getProperty(KEY_COIN_URL)
        if (url.isNullOrEmpty()) {
            answer(false, index, sceneType)
            return
        }
        val body = FormBody.Builder().add("rowkey", info.rowKey ?: "").add("vid", info.vid ?: "")
            .add("count", COIN_COUNTS[index].toString()).add("scene", sceneType.toString()).build()
        client.newCall(Request.Builder().url(url).post(body).build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) = answer(false, index, sceneType)

            override fun onResponse(call: Call, response: Response) = response.use { answer(it.isSuccessful, index, sceneType) }
        })
    }

    private fun answer(success: Boolean, index: Int, sceneType: Int) {
        main.post { callback.onRewardResult(success, if (success) "投币成功" else "投币失败，请稍后重试", index, sceneType) }
    }

    companion object {
        const val KEY_COIN_URL = "kandian.reward.coin.url"
        private val COIN_COUNTS = intArrayOf(1, 2)

        @JvmStatic
        fun showHasCoined() = showToast("已经投过币了")
    }
}
