/*
 * Re-binds an item's template bean to its Proteus data, then pushes the view bean's values into a
 * rendered container. Both functions catch exceptions and report them through QLog instead of
 * throwing.
 */
package com.tencent.kandian.biz.pts.uitl

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container.Container
import com.tencent.kandian.biz.pts.ProteusSupportUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.article.pts.ProteusItemData

fun ProteusItemData.refreshStatusAndUpdateUI(ptsContainer: Container): Boolean {
    return try {
        this.refreshTemplateBeanStatus()
        // A missing template bean or view bean returns false without touching the container.
        val viewBean = mTemplateBean?.viewBean ?: return false
        ProteusSupportUtil.bindDynamicValue(ptsContainer.virtualView, viewBean)
        true
    } catch (e: Exception) {
        QLog.eWithReport(
            "ProteusItemData",
            e.message.toString(),
            e,
            "com/tencent/kandian/biz/pts/uitl/ProteusItemDataExtKt",
            "refreshStatusAndUpdateUI",
            "33"
        )
        false
    }
}
fun ProteusItemData.refreshTemplateBeanStatus() {
    // Binding failures are reported and swallowed here, so refreshStatusAndUpdateUI still goes on
    // to bind the view bean.
    try {
        mTemplateBean?.bindData(mProteusData)
    } catch (e: Exception) {
        QLog.eWithReport(
            "ProteusItemData",
            e.message.toString(),
            e,
            "com/tencent/kandian/biz/pts/uitl/ProteusItemDataExtKt",
            "refreshTemplateBeanStatus",
            "18"
        )
    }
}
