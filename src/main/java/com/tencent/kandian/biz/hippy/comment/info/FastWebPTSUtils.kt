package com.tencent.kandian.biz.hippy.comment.info

import android.view.View
import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase
import com.tencent.kandian.base.app.application
import com.tencent.kandian.repo.article.BaseData
import com.tencent.kandian.repo.article.pts.ProteusItemData

/** Helpers of the article page's PTS (Proteus) rows and of the comment page it opens. */
object FastWebPTSUtils {

    /** The ratio the article's text is scaled by: the system's font scale (1 at the default size). */
    fun getTextFontRatio(): Float = application.resources.configuration.fontScale

    /** Hands the ratio to a PTS row's template data ("text_size_ratio"); other rows are left as they are. */
    fun addTextSizeRatio(data: BaseData) {
        (data as? ProteusItemData)?.mProteusData?.put("text_size_ratio", getTextFontRatio().toDouble())
    }

    /** The native view of the PTS view named [viewId] under [viewBase], or null when there is none. */
    fun findPtsView(viewBase: ViewBase, viewId: String): View? = viewBase.findViewBaseByName(viewId)?.nativeView
}
