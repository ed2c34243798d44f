/*
 * Reports favorite clicks: reportClickFavorite turns one FavoriteReportData into string params and
 * sends them as the kd_click_favorite event.
 */
package com.tencent.kandian.biz.favorite

import com.tencent.kandian.base.report.ReportTask

object FavoriteReportUtils {

    /** What a favorite click reports; operate is 1 for adding and 2 for removing. */
    data class FavoriteReportData(
        val articleId: String,
        val favoriteSource: Int,
        val favoriteObjType: Int,
        val algorithmId: String,
        val operate: Int,
    )

    /** 收藏点击事件上报 */
    fun reportClickFavorite(data: FavoriteReportData) {
        /**
         * Every value goes out as a string, so the Int fields pass through toString, and the
         * article id is sent under the key rowkey.
         */
        val params = HashMap<String, String>()
        params["rowkey"] = data.articleId
        params["favorite_source"] = data.favoriteSource.toString()
        params["favorite_obj_type"] = data.favoriteObjType.toString()
        params["algorithm_id"] = data.algorithmId
        params["operate"] = data.operate.toString()
        ReportTask("kd_click_favorite").addParams(params).report()
    }
}
