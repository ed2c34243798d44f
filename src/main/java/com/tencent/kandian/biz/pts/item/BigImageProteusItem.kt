/*
 * Builds the large-image card's data for a ProteusItem. getDataJson hands the article info to
 * ReadInJoyLargeImgCell and returns the JSON it builds, while template lookup, view binding and
 * event binding do nothing for any view type.
 */
package com.tencent.kandian.biz.pts.item

import com.tencent.biz.pubaccount.readinjoy.view.proteus.bean.TemplateBean
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.biz.pts.IReadInJoyModel
import com.tencent.kandian.biz.pts.ProteusItem
import com.tencent.kandian.biz.pts.bind.ReadInJoyLargeImgCell
import com.tencent.kandian.repo.feeds.entity.AbsBaseArticleInfo
import org.json.JSONException
import org.json.JSONObject

class BigImageProteusItem : ProteusItem {

    override fun getTemplateBean(adapterViewType: Int, item: JSONObject): TemplateBean? {
        return null
    }

    override fun bindView(adapterViewType: Int, container: Container?, model: IReadInJoyModel?, position: Int) {
    }

    override fun bindEvent(adapterViewType: Int, container: Container, model: IReadInJoyModel, vb: ViewBase): Boolean {
        return false
    }

    @Throws(JSONException::class)
    override fun getDataJson(adapterViewType: Int, info: AbsBaseArticleInfo): JSONObject {
        // Any JSONException raised while the cell builds its JSON is not caught here; it passes to
        // the caller, as the @Throws annotation declares.
        return ReadInJoyLargeImgCell.getDataJson(info)
    }
}
