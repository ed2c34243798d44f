/*
 * Builds the large-video card's data for a ProteusItem and shows its video icon. getDataJson
 * builds the JSON through ReadInJoyLargeVideoCell, and bindView only makes the view named
 * id_large_video_icon visible; template lookup and event binding do nothing.
 */
package com.tencent.kandian.biz.pts.item

import android.view.View
import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.biz.pts.ProteusItem
import com.tencent.kandian.biz.pts.bind.ReadInJoyLargeVideoCell
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONException
import org.json.JSONObject

class BigImageVideoProteusItem : ProteusItem {
    private val TAG: String = "BigImageVideoProteusItem"

    override fun getTemplateBean(adapterViewType: Int, item: JSONObject): TemplateBean? {
        return null
    }

    override fun bindView(adapterViewType: Int, container: Container?, model: IReadInJoyModel?, position: Int) {
        // If the container, its virtual view or a view with this name is missing, the lookup
        // yields null and the safe call below skips setting visibility.
        val iconVb = container?.virtualView?.findViewBaseByName("id_large_video_icon")
        iconVb?.setVisibility(View.VISIBLE)
    }

    override fun bindEvent(adapterViewType: Int, container: Container, model: IReadInJoyModel, vb: ViewBase): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun getDataJson(adapterViewType: Int, info: AbsBaseArticleInfo): JSONObject {
        // A JSONException from the video cell's builder is not caught here and passes to the
        // caller.
        return ReadInJoyLargeVideoCell.getDataJson(info)
    }
}
